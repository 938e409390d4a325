package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import android.os.Bundle
import androidx.compose.ui.node.e_2
import auth.flow.AuthMode
import callbacks.Callback
import app.core.ErrorHandler
import contracts.MainContract
import core.ObservableCallback
import di.AppComponent
import model.legalform.LegalForm
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import app.presenter.callbacks2.PresenterResultListener
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixCreateUserOrganization
import storage.AppPreferences

@InjectViewState
class EnterOrganizationInfoViewPresenter(val router: MultiRoleHandler, val bundle: Bundle?) : BasePresenter<EnterOrganizationInfoView>(), MainContract {
    override fun onEventReceived(s: String?, callback: Callback?) {
        e_2.w(s, null, EventBus.getDefault())
    }

    var isLoaded: Boolean = false
    var legalForm: LegalForm? = null
    lateinit var preferences: AppPreferences
    lateinit var errorHandler: ErrorHandler
    var authMode: AuthMode

    /**
     * If MitetixApp.instance is null, preferences and errorHandler stay unset and any later read
     * throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let {
            val component = it.getAppComponent() as AppComponent
            preferences = component.preferencesProvider.get()
            errorHandler = component.errorHandlerProvider.get()
            component.contextProvider.get()
        }
        // Default until onFirstViewAttach reads the bundle.
        authMode = AuthMode.AFTER_AUTH
    }

    override fun attachView(view: EnterOrganizationInfoView?) {
        super.attachView(view)
        viewState.setCreateNewMode(authMode == AuthMode.CREATE_NEW)
        // Result listener registered under request code 202
        (router.resultListeners as HashMap<Int, PresenterResultListener>)[202] = PresenterResultListener(this, 3)
        viewState.setLegalForm(legalForm)
        // Each branch only makes its own section visible; nothing here hides the other one.
        when (authMode) {
            AuthMode.AFTER_AUTH -> {
                viewState.setAfterAuthVisible(true)
            }
            AuthMode.CREATE_NEW -> {
                viewState.setCreateNewVisible(true)
            }
        }
    }

    override fun onResultReceived(s: String?, callback: Callback?) {
        e_2.y(false, callback, EventBus.getDefault())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing bundle, a missing "data" key or a value that is not an AuthMode all fall back
        // to AFTER_AUTH.
        val data = bundle?.getSerializable("data") as? AuthMode
        authMode = data ?: AuthMode.AFTER_AUTH
    }
    /**
     * One builder serves every call, so each request is built from whatever fields have been set
     * on it so far.
     */
    val paramsBuilder = CreateUserOrganizationParams.Builder()
    fun createUserOrganization() {
        // Loading is shown before the request starts; this method never turns it off.
        viewState.showLoading(true)
        val params = paramsBuilder.build()
        PelraLinMitetixCreateUserOrganization(presenterScope).execute(params, ObservableCallback(8, this, params))
    }
}
