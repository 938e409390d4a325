/*
 * Drives the organization-entry screen. The mode comes from the AuthMode stored under the "data"
 * bundle key, or AFTER_AUTH when there is none. On attach the presenter shows that mode's panel
 * and the current legal form. Callers fill infoBuilder, then createUserOrganization runs the
 * creation use case in presenterScope. MainContract log calls are posted as EventBus events for
 * other subscribers.
 */
package ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp

import android.os.Bundle
import auth.flow.AuthMode
import app.callbacks.Callback
import app.core.ErrorHandler
import app.observers.ObserverCallback
import contract.MainContract
import model.EventMessage
import model.ShowNoInternetConnectionEvent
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
    /**
     * Only the message is posted; the action callback is not passed on.
     */
    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    var isLoaded: Boolean = false
    var legalForm: LegalForm? = null
    lateinit var settingsManager: AppPreferences
    lateinit var networkUtils: ErrorHandler
    var mode: AuthMode

    /**
     * Set by the "receive parcels" box: the organisation's contact is then kept for later orders.
     */
    var saveUserForParcels: Boolean = false

    /**
     * If MitetixApp.instance is null, settingsManager and networkUtils stay unset and any later
     * read throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let {
            val component = it.appComponent
            settingsManager = component.preferencesProvider.get()
            networkUtils = component.errorHandlerProvider.get()
            component.contextProvider.get()
        }
        mode = AuthMode.AFTER_AUTH
    }

    override fun attachView(view: EnterOrganizationInfoView?) {
        super.attachView(view)
        // These checks read mode after super.attachView; if onFirstViewAttach has not run by then,
        // they see AFTER_AUTH from init.
        viewState.setCreateNewMode(mode == AuthMode.CREATE_NEW)
        // Result listener registered under request code 202
        router.primary[202] = PresenterResultListener(this, 3)
        viewState.setLegalForm(legalForm)
        // Only the panel for the current mode is set visible; neither branch hides the other one.
        when (mode) {
            AuthMode.AFTER_AUTH -> {
                viewState.setAfterAuthVisible(true)
            }
            AuthMode.CREATE_NEW -> {
                viewState.setCreateNewVisible(true)
            }
        }
    }

    override fun logException(message: String?, action: Callback?) {
        // Any reported exception becomes a no-internet event carrying the action; the message
        // itself is dropped.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing bundle, a missing key or a value of another type all fall back to AFTER_AUTH.
        val data = bundle?.getSerializable("data") as? AuthMode
        mode = data ?: AuthMode.AFTER_AUTH
    }
    @JvmField
    val infoBuilder = CreateUserOrganizationParams.Builder()
    fun createUserOrganization() {
        // Loading is switched on here and is not switched off anywhere in this method.
        viewState.showLoading(true)
        val params = infoBuilder.build()
        PelraLinMitetixCreateUserOrganization(presenterScope).execute(params, ObserverCallback(8, this, params))
    }
}
