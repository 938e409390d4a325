package ru.pelralin.mitetix.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.f0_2
import confirmation.LoginConfirmBehavior
import model.ToolbarEvent
import logging.Logger
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentLoginConfirmBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter
import ru.pelralin.mitetix.ui.base.BaseFragment
import app.observers.BackMode
import app.core.BackspaceKeyListener
import app.core.CodeTextWatcher
import views.attachTextWatcher
import views.setVisible

/**
 * Code-entry screen with six one-digit fields. The code can also be filled in from an SMS through
 * the SMS User Consent flow.
 */
class LoginConfirmFragment :
    BaseFragment<FragmentLoginConfirmBinding>(),
    LoginConfirmView, LoginConfirmBehavior {

    @InjectPresenter
    lateinit var presenter: LoginConfirmViewPresenter

    /**
     * Registered in onCreate against the activity's registry and tied to this fragment's
     * lifecycle.
     */
    lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    lateinit var smsReceiver: f0_2

    override fun isInflatable(): Boolean = false

    /**
     * This only ever hides the keyboard. It does nothing when the view or context is already gone.
     */
    override fun setKeyboardVisible(visible: Boolean) {
        val view = view
        val context = context
        if (view != null && context != null) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The keyboard request runs 200 ms after the focus request, not in the same call.
     */
    override fun focusFirstCodeField() {
        binding.codeInput1.apply {
            requestFocus()
            postDelayed({
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.centerLoadingIndicator.root.setVisible(visible)
    }

    /**
     * When clickable, a tap starts a resend only while the text is visible. When not, the old
     * listener is removed so a stale resend action cannot fire.
     */
    override fun showErrorMessage(text: SpannableString, clickable: Boolean) {
        binding.resendTimerText.apply {
            setText(text)
            if (clickable) {
                setOnClickListener {
                    if (isVisible) {
                        presenter.onResendClick()
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }
    }

    override fun clearCodeFields() {
        binding.apply {
            codeInput1.setText("")
            codeInput2.setText("")
            codeInput3.setText("")
            codeInput4.setText("")
            codeInput5.setText("")
            codeInput6.setText("")
        }
    }

    /**
     * Index i goes to field i + 1. Characters past the sixth are dropped, and fields beyond a
     * shorter array keep their text. Setting the sixth field fires its watcher, which may submit
     * the code.
     */
    override fun setCode(code: CharArray) {
        binding.apply {
            code.forEachIndexed { i, char ->
                if (i == 0) codeInput1.setText(char.toString())
                if (i == 1) codeInput2.setText(char.toString())
                if (i == 2) codeInput3.setText(char.toString())
                if (i == 3) codeInput4.setText(char.toString())
                if (i == 4) codeInput5.setText(char.toString())
                if (i == 5) codeInput6.setText(char.toString())
            }
        }
    }

    /**
     * Only empty fields get the error outline. Filled ones keep their current background. One
     * drawable instance is shared by all six containers.
     */
    override fun highlightEmptyCodeFields() {
        with(binding) {
            val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_outline_code_error)
            if (codeInput1.text.isEmpty()) {
                containerCode1.background = errorBackground
            }
            if (codeInput2.text.isEmpty()) {
                containerCode2.background = errorBackground
            }
            if (codeInput3.text.isEmpty()) {
                containerCode3.background = errorBackground
            }
            if (codeInput4.text.isEmpty()) {
                containerCode4.background = errorBackground
            }
            if (codeInput5.text.isEmpty()) {
                containerCode5.background = errorBackground
            }
            if (codeInput6.text.isEmpty()) {
                containerCode6.background = errorBackground
            }
        }
    }

    override fun setResendEnabled(enabled: Boolean) {
        binding.incorrectCodeText.setVisible(enabled)
    }

    override fun showMaskedPhone(number: String) {
        binding.authCodeSentText.text = getString(R.string.auth_code_sent_mask, number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered here because registering with a lifecycle owner fails once
        // that owner has reached STARTED.
        smsConsentLauncher = requireActivity().activityResultRegistry.register(
            "LOGIN_CONFIRM_FRAGMENT_SMS_RECEIVER_RESULT_KEY",
            this,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Non-digits are stripped, so "Code: 123456" becomes "123456". Any other digits in the
            // text are kept too. For "123456, valid 5 min" the result is "1234565", and setCode
            // uses only the first six.
            if (result.resultCode == Activity.RESULT_OK && message != null) {
                setCode(message.filter { it.isDigit() }.toCharArray())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().post(
            ToolbarEvent(
                title = getString(R.string.title_screen_confirm_phone),
                backMode = BackMode.BACK
            )
        )

        // Each field moves focus forward on input and back on backspace
        binding.apply {
            // The first field has no previous view, so backspace there does not move focus.
            codeInput1.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput1,
                    previousView = null,
                    onEmptyInputAction = {}
                )
            )
            containerCode1.attachTextWatcher(codeInput1)
            codeInput1.addTextChangedListener(
                CodeTextWatcher(nextView = codeInput2) { submitCodeIfComplete() }
            )

            codeInput2.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput2,
                    previousView = codeInput1,
                    onEmptyInputAction = {}
                )
            )
            containerCode2.attachTextWatcher(codeInput2)
            codeInput2.addTextChangedListener(
                CodeTextWatcher(nextView = codeInput3) { submitCodeIfComplete() }
            )

            codeInput3.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput3,
                    previousView = codeInput2,
                    onEmptyInputAction = {}
                )
            )
            containerCode3.attachTextWatcher(codeInput3)
            codeInput3.addTextChangedListener(
                CodeTextWatcher(nextView = codeInput4) { submitCodeIfComplete() }
            )

            codeInput4.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput4,
                    previousView = codeInput3,
                    onEmptyInputAction = {}
                )
            )
            containerCode4.attachTextWatcher(codeInput4)
            codeInput4.addTextChangedListener(
                CodeTextWatcher(nextView = codeInput5) { submitCodeIfComplete() }
            )

            codeInput5.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput5,
                    previousView = codeInput4,
                    onEmptyInputAction = {}
                )
            )
            containerCode5.attachTextWatcher(codeInput5)
            codeInput5.addTextChangedListener(
                CodeTextWatcher(nextView = codeInput6) { submitCodeIfComplete() }
            )

            codeInput6.setOnKeyListener(
                BackspaceKeyListener(
                    view = codeInput6,
                    previousView = codeInput5,
                    onEmptyInputAction = {}
                )
            )
            containerCode6.attachTextWatcher(codeInput6)
            // The last field has no next view, so its watcher only checks whether the code is
            // complete.
            codeInput6.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        submitCodeIfComplete()
                    }
                }
            )
        }
    }

    /**
     * The presenter sees every partial code, but a submit happens only at exactly six characters.
     * Fields "1","2","","4","5","6" give "12456", which is length 5, so nothing is sent.
     */
    fun submitCodeIfComplete() {
        with(binding) {
            val code = "${codeInput1.text}${codeInput2.text}${codeInput3.text}${codeInput4.text}${codeInput5.text}${codeInput6.text}"
            presenter.code = code
            if (code.length == 6) {
                presenter.onAutoComplete()
            }
        }
    }

    /**
     * Any failure while setting up the listener is logged and not thrown, so manual entry keeps
     * working.
     */
    override fun startSmsListener() {
        try {
            smsReceiver = f0_2(1)
            smsReceiver.b = this

            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // The retrieved-SMS broadcast is sent by Google Play services, another app, so the
            // receiver has to be exported.
            ContextCompat.registerReceiver(
                requireActivity(),
                smsReceiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )

            val client = SmsRetriever.getClient(requireActivity())

            // A null sender means a consent prompt is offered for a message from any sender.
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener { }
            task.addOnFailureListener {
                onOtpReceivedError(it)
            }
        } catch (e: Exception) {
            Logger.logError(getLogTag() + ".startSMSListener", e)
        }
    }

    fun onOtpReceivedError(e: Throwable?) {
        Logger.logError(getLogTag() + ".onOTPReceivedError", e)
    }
}
