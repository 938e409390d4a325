/*
 * Runs the screen where the user enters a six-digit confirmation code, in six one-character boxes
 * that can also be filled from an SMS through the SMS User Consent API. The presenter drives the
 * screen through the view methods (loading, error text, masked phone, clearing or filling the
 * boxes). Typing or setCode changes the boxes, and their watchers call submitCodeIfComplete, which
 * copies the joined code into the presenter and starts verification once it is six characters
 * long. The consent launcher must be registered in onCreate before startSMSListener registers the
 * receiver. onDestroy unregisters that receiver.
 */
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
import confirmation.LoginConfirmBehavior
import confirmation.SmsConsentReceiver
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
import app.core.attachTextWatcher
import app.core.setVisible

class LoginConfirmFragment :
    BaseFragment<FragmentLoginConfirmBinding>(),
    LoginConfirmView, LoginConfirmBehavior {

    @InjectPresenter
    lateinit var presenter: LoginConfirmViewPresenter

    /**
     * Registered in onCreate, while the fragment is not yet started, as the Activity Result API
     * requires. It is exposed through LoginConfirmBehavior, and its result handler feeds the SMS
     * digits into setCode.
     */
    override lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned only in startSMSListener, so unregisterSmsReceiver checks isInitialized before
     * touching it.
     */
    lateinit var smsReceiver: SmsConsentReceiver

    override fun isInflatable(): Boolean = false

    /**
     * Uses the root view's window token, so nothing happens once the view is gone or the fragment
     * is detached.
     */
    override fun showKeyboard(show: Boolean) {
        val view = view
        val context = context
        if (view != null && context != null) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun requestFocusOnFirstCodeSegment() {
        binding.etCode1.apply {
            requestFocus()
            // The keyboard request is posted 200 ms later on the field's own queue, so it runs
            // after requestFocus has taken effect.
            postDelayed({
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    override fun showLoading(loading: Boolean) {
        binding.includedCenterLoading.root.setVisible(loading)
    }

    /**
     * The resend-timer text view also shows this message. With clickable=true a tap calls
     * resendCode, but only while the view is visible. With false the listener is removed, so old
     * text can no longer trigger a resend.
     */
    override fun showErrorMessage(text: SpannableString, clickable: Boolean) {
        binding.tvResendTimer.apply {
            setText(text)
            if (clickable) {
                setOnClickListener {
                    if (isVisible) {
                        presenter.resendCode()
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }
    }

    /**
     * Each setText fires that box's watchers. After box 6 is cleared, submitCodeIfComplete stores
     * "" in the presenter and does not verify.
     */
    override fun clearAllSegmentsCode() {
        binding.apply {
            etCode1.setText("")
            etCode2.setText("")
            etCode3.setText("")
            etCode4.setText("")
            etCode5.setText("")
            etCode6.setText("")
        }
    }

    /**
     * Only the first six characters are used, and a shorter array leaves the later boxes
     * unchanged. Example: SMS text "Code: 123456" gives digits "123456", so boxes 1–6 get 1..6.
     * Setting box 6 fires its watcher, which submits the code.
     */
    override fun setCode(code: CharArray) {
        binding.apply {
            code.forEachIndexed { i, char ->
                if (i == 0) etCode1.setText(char.toString())
                if (i == 1) etCode2.setText(char.toString())
                if (i == 2) etCode3.setText(char.toString())
                if (i == 3) etCode4.setText(char.toString())
                if (i == 4) etCode5.setText(char.toString())
                if (i == 5) etCode6.setText(char.toString())
            }
        }
    }

    /**
     * Only empty boxes get the error outline. Filled boxes keep whatever background they already
     * have.
     */
    override fun updateBackgroundNotFilledCodeSegments() {
        with(binding) {
            val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_outline_code_error)
            if (etCode1.text.isEmpty()) {
                containerCode1.background = errorBackground
            }
            if (etCode2.text.isEmpty()) {
                containerCode2.background = errorBackground
            }
            if (etCode3.text.isEmpty()) {
                containerCode3.background = errorBackground
            }
            if (etCode4.text.isEmpty()) {
                containerCode4.background = errorBackground
            }
            if (etCode5.text.isEmpty()) {
                containerCode5.background = errorBackground
            }
            if (etCode6.text.isEmpty()) {
                containerCode6.background = errorBackground
            }
        }
    }

    override fun setResendEnabled(enabled: Boolean) {
        binding.tvIncorrectCode.setVisible(enabled)
    }

    override fun showMaskedPhone(number: String) {
        binding.tvAuthCodeSent.text = getString(R.string.auth_code_sent_mask, number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the registry removes it when the
        // fragment is destroyed. The code is set only for RESULT_OK with a message present, and
        // all non-digits are stripped first.
        smsConsentLauncher = requireActivity().activityResultRegistry.register(
            "LOGIN_CONFIRM_FRAGMENT_SMS_RECEIVER_RESULT_KEY",
            this,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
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
            // The first box has no previous box, so backspace on it goes nowhere.
            etCode1.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode1,
                    previousField = null,
                    onEmptyBackspace = {}
                )
            )
            containerCode1.attachTextWatcher(etCode1)
            // Each of boxes 1–5 gets a CodeTextWatcher with the next box and the submit callback.
            // Box 6 has no next box, so it uses a plain TextWatcher instead.
            etCode1.addTextChangedListener(
                CodeTextWatcher(etCode2, { submitCodeIfComplete() }, 0)
            )

            etCode2.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode2,
                    previousField = etCode1,
                    onEmptyBackspace = {}
                )
            )
            containerCode2.attachTextWatcher(etCode2)
            etCode2.addTextChangedListener(
                CodeTextWatcher(etCode3, { submitCodeIfComplete() }, 0)
            )

            etCode3.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode3,
                    previousField = etCode2,
                    onEmptyBackspace = {}
                )
            )
            containerCode3.attachTextWatcher(etCode3)
            etCode3.addTextChangedListener(
                CodeTextWatcher(etCode4, { submitCodeIfComplete() }, 0)
            )

            etCode4.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode4,
                    previousField = etCode3,
                    onEmptyBackspace = {}
                )
            )
            containerCode4.attachTextWatcher(etCode4)
            etCode4.addTextChangedListener(
                CodeTextWatcher(etCode5, { submitCodeIfComplete() }, 0)
            )

            etCode5.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode5,
                    previousField = etCode4,
                    onEmptyBackspace = {}
                )
            )
            containerCode5.attachTextWatcher(etCode5)
            etCode5.addTextChangedListener(
                CodeTextWatcher(etCode6, { submitCodeIfComplete() }, 0)
            )

            etCode6.setOnKeyListener(
                BackspaceKeyListener(
                    currentField = etCode6,
                    previousField = etCode5,
                    onEmptyBackspace = {}
                )
            )
            containerCode6.attachTextWatcher(etCode6)
            etCode6.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // Runs on every change to the last box, including clearing it, so the
                    // presenter's code stays in sync.
                    override fun afterTextChanged(s: Editable?) {
                        submitCodeIfComplete()
                    }
                }
            )
        }
    }

    /**
     * The code is rebuilt from all six boxes on each call, so presenter.code always mirrors the
     * screen. Example: boxes "1","2","","4","5","6" join to "12456", length 5, which is stored but
     * not verified.
     */
    fun submitCodeIfComplete() {
        with(binding) {
            val code = "${etCode1.text}${etCode2.text}${etCode3.text}${etCode4.text}${etCode5.text}${etCode6.text}"
            presenter.code = code
            if (code.length == 6) {
                presenter.verifyCode()
            }
        }
    }

    override fun startSMSListener() {
        try {
            // The previous receiver is removed first, so repeated calls do not leave two receivers
            // registered.
            unregisterSmsReceiver()
            smsReceiver = SmsConsentReceiver()
            smsReceiver.behavior = this

            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Registered with SmsRetriever.SEND_PERMISSION, so only senders holding that
            // permission can deliver. It is exported because the broadcast comes from another app.
            ContextCompat.registerReceiver(
                requireActivity(),
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )

            val client = SmsRetriever.getClient(requireActivity())

            // A null sender means an SMS from any number can be offered for consent. Task failures
            // are only logged through onOtpReceivedError.
            val task = client.startSmsUserConsent(null)
            task.addOnSuccessListener { }
            task.addOnFailureListener {
                onOtpReceivedError(it)
            }
        } catch (e: Exception) {
            // Any setup failure is logged and swallowed, and manual entry still works.
            Logger.logError(logTag() + ".startSMSListener", e)
        }
    }

    override fun onOtpReceivedError(e: Throwable) {
        Logger.logError(logTag() + ".onOTPReceivedError", e)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while requireActivity is still expected to succeed.
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        if (::smsReceiver.isInitialized) {
            // runCatching absorbs the exception from a receiver that is already unregistered, and
            // from requireActivity if the fragment is detached.
            runCatching { requireActivity().unregisterReceiver(smsReceiver) }
        }
    }
}
