/*
 * Runs the phone-number login screen. The presenter picks a country and calls showCountry, which
 * installs an input mask for that country's number format. submitLogin joins the dial code and the
 * number into the presenter, shows loading and starts an enterprise reCAPTCHA through
 * RecaptchaHelper; onSafetyServiceError later clears loading and logs the failure. onAttach wires
 * the helper to this fragment and its lifecycle, and the lifecycle callbacks forward to it.
 * Permission requests go to requestListener, a no-op until onAttach installs a
 * FragmentPermissionRequester.
 */
package ru.pelralin.mitetix.ui.auth

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import errors.SafetyServiceError
import model.LoadingEvent
import model.ToolbarEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import logging.Logger
import app.mask.MaskedText
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import app.permissions.FragmentPermissionRequester
import app.permissions.PermissionRequest
import app.permissions.PermissionView
import recaptcha.RecaptchaHelper
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.databinding.FragmentLoginBinding
import ru.pelralin.mitetix.ui.auth.mvp.LoginView
import ru.pelralin.mitetix.ui.auth.mvp.LoginViewPresenter
import ru.pelralin.mitetix.ui.base.BaseFragment
import safety.LifecycleCallbacks
import app.lifecycle.ViewLifecycleObserver
import app.mask.slots.MaskChar
import app.mask.slots.MaskCharFactory
import app.observers.BackMode
import app.core.setVisible
import views.setupClickableTerms
import app.mask.watcher.MaskFormatter

class LoginFragment :
    BaseFragment<FragmentLoginBinding>(),
    LoginView,
    ViewLifecycleObserver,
    LifecycleCallbacks {

    @InjectPresenter
    lateinit var presenter: LoginViewPresenter

    val recaptchaHelper = RecaptchaHelper()

    /**
     * Showing toggles the IME with SHOW_FORCED. Hiding needs the root view's token and does
     * nothing if the view is null.
     */
    override fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } else {
            val view = view
            val context = requireContext()
            if (view != null) {
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        with(binding) {
            // The login button is disabled while loading, so a second submit cannot start during
            // the check.
            btnLoginByPhone.isEnabled = !loading
            includedCenterLoading.root.setVisible(loading)
        }
    }

    /**
     * viewLifecycleOwner throws outside the view's lifetime, so this must run between onCreateView
     * and onDestroyView.
     */
    override fun startSafetyLogin() = recaptchaHelper.executeEnterpriseRecaptcha(viewLifecycleOwner)

    /**
     * The number is cleared before the new mask is attached. '_' becomes an editable slot and
     * every other character is fixed. Example: "(___) ___-__-__" gives 10 slots plus fixed
     * brackets, a space and dashes. A country with an empty mask gets no formatter.
     */
    override fun showCountry(country: Country) {
        binding.apply {
            val mask = country.phoneNumberMask
            etPhoneNumber.setText("")
            if (mask.isNotEmpty()) {
                if (mask.isEmpty()) {
                    throw IllegalArgumentException("String representation of the mask's slots is empty")
                }
                val slots = Array<MaskChar>(mask.length) { i ->
                    val char = mask[i]
                    if (char == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(char)
                }
                MaskFormatter(MaskedText(slots, true)).attachTo(etPhoneNumber)
            }

            // A null flag resource falls back to 0, which clears the image.
            ivCountryFlag.setImageResource(country.countryFlagRes ?: 0)
            tvPhoneCode.text = country.dialCode
        }
    }

    override fun setFocusPhoneNumber() {
        binding.etPhoneNumber.requestFocus()
    }

    /**
     * The keyboard is hidden only if some view has focus. Example: dial code "+7" and number
     * "(912) 345-67-89" give "+7 (912) 345-67-89". The commands go through presenter.viewState
     * rather than straight to this fragment.
     */
    fun submitLogin() {
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (manager != null) {
                manager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }
        presenter.phoneNumber =
            binding.tvPhoneCode.text.toString().trim() + " " + binding.etPhoneNumber.text.toString().trim()
        presenter.viewState.showLoading(true)
        presenter.viewState.startSafetyLogin()
    }

    fun onSafetyServiceError(error: SafetyServiceError) {
        // Turns the loading state off again shortly after the failure
        val disposable = Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.viewState.showLoading(false) }
        presenter.addDisposable(disposable)

        // The three object cases carry no exception, so a new Exception named after the case is
        // made. The other two cases log their wrapped exception.
        val exception = when (error) {
            SafetyServiceError.ErrorApplicationNotInit -> Exception("SafetyServiceError.ErrorApplicationNotInit")
            SafetyServiceError.RecaptchaClientNotInit -> Exception("SafetyServiceError.RecaptchaClientNotInit")
            SafetyServiceError.ErrorEmptyToken -> Exception("SafetyServiceError.ErrorEmptyToken")
            is SafetyServiceError.ExecuteError -> error.exception
            is SafetyServiceError.ClientError -> error.exception
        }
        Logger.logError(presenter.logTag() + ".onErrorSafetyService", exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().post(
            ToolbarEvent(
                backMode = BackMode.NONE
            )
        )

        EventBus.getDefault().post(LoadingEvent(false))

        binding.apply {
            val countryClickListener = View.OnClickListener {
                presenter.onCountryClick()
            }
            // The same listener is set on every view the group references, so a tap anywhere in
            // the country row opens the picker.
            for (id in groupCountry.referencedIds) {
                groupCountry.rootView.findViewById<View>(id)?.setOnClickListener(countryClickListener)
            }

            btnLoginByPhone.setOnClickListener {
                submitLogin()
            }

            // Only IME Done submits and consumes the event. Other actions return false, so default
            // handling continues.
            etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLogin()
                    true
                } else {
                    false
                }
            }

            tvTitleConfirmYourAgreement.setupClickableTerms()
            tvTitleConfirmYourAgreement.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Replaces the no-op requestListener and gives the helper this fragment before the helper
     * starts observing the lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestListener = FragmentPermissionRequester(this)
        recaptchaHelper.fragment = this
        lifecycle.addObserver(recaptchaHelper)
    }

    /**
     * These ViewLifecycleObserver callbacks each delegate straight to the same-named helper
     * method.
     */
    override fun onStart(owner: LifecycleOwner) = recaptchaHelper.onStart(owner)

    override fun onStop(owner: LifecycleOwner) = recaptchaHelper.onStop(owner)

    override fun onResume(owner: LifecycleOwner) = recaptchaHelper.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = recaptchaHelper.onPause(owner)

    override fun onCreate(owner: LifecycleOwner) = recaptchaHelper.onCreate(owner)

    override fun onDestroy(owner: LifecycleOwner) = recaptchaHelper.onDestroy(owner)

    /**
     * A no-op default, so requestPermissions before onAttach silently does nothing.
     */
    var requestListener: PermissionView = object : PermissionView {
        override fun requestPermissions(request: PermissionRequest) = Unit
    }

    override fun requestPermissions(request: PermissionRequest) {
        requestListener.requestPermissions(request)
    }
}
