package ru.pelralin.mitetix.ui.settings.commonSettings.mvp

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.e_2
import callback.Callback
import com.orhanobut.hawk.Hawk
import component.AppComponent
import contract.MainContract
import app.core.ErrorHandler
import app.core.Language
import kotlinx.coroutines.CoroutineScope
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope as moxyPresenterScope
import org.greenrobot.eventbus.EventBus
import app.region.RegionSelectionHelper
import app.region.RegionSelectionPresenterView
import app.region.RegionSelectorView
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetDeviceCompatibilityStatus
import storage.AppPreferences
import java.util.Locale

@InjectViewState
class CommonSettingsPresenter(val router: MultiRoleHandler) : BasePresenter<CommonSettingsView>(),
    MainContract,
    RegionSelectionPresenterView {

    /**
     * Region loading started through getRegionRepositoryScope runs in this scope.
     */
    val presenterScope: CoroutineScope = moxyPresenterScope
    lateinit var settingsManager: AppPreferences
    override lateinit var context: Context
    lateinit var networkUtils: ErrorHandler

    /**
     * If MitetixApp.instance is null, these lateinit fields stay unset, and attachView throws
     * UninitializedPropertyAccessException on first access.
     */
    init {
        val app = MitetixApp.instance
        if (app != null) {
            val component = app.component as AppComponent
            settingsManager = component.settingsManagerProvider.get()
            context = component.contextProvider.get()
            // Resolved here but not kept by this presenter.
            component.apiServiceProvider.get()
            networkUtils = component.networkUtilsProvider.get()
        }
    }

    override fun attachView(view: CommonSettingsView?) {
        super.attachView(view)
        RegionSelectionHelper.checkSelectedRegion(this)
        getRegions().checkPreferences()
        // A locale saved under "app_locale" wins. Otherwise the first application locale is used,
        // falling back to the system default when that list is empty.
        viewState.showLocale(
            context.getString(
                (Hawk.get<Language?>("app_locale", null) ?: Language.fromLocale(
                    AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
                )).nameRes
            )
        )

        // Computed synchronously on the calling thread on every attach.
        viewState.showCompatibilityStatus(PelraLinMitetixGetDeviceCompatibilityStatus().execute())
    }

    override fun getSelectorView(): RegionSelectorView = viewState

    override fun getRegions(): AppPreferences = settingsManager

    override fun getRegionRepositoryScope(): CoroutineScope = presenterScope

    /**
     * Cleared by onRegionSaved or onRegionError, whichever ends the save.
     */
    override fun showLoading() {
        viewState.showLoading(true)
    }

    override fun setSelectedRegion(region: RegionData?) {
        RegionSelectionHelper.saveSelectedRegion(this, region)
    }

    override fun onRegionSaved(region: RegionData) {
        viewState.showLoading(false)
    }

    /**
     * Loading is hidden before the error is handled. The retry lambda saves the same region again,
     * which shows loading anew.
     */
    override fun onRegionError(region: RegionData, throwable: Throwable) {
        viewState.showLoading(false)
        networkUtils.processError(
            throwable = throwable,
            view = this
        ) {
            setSelectedRegion(region)
        }
    }

    override fun showDialogMessage(message: String?, callback: Callback?) {
        e_2.w(message, null, EventBus.getDefault())
    }

    override fun showMessage(message: String?, callback: Callback?) {
        e_2.y(true, callback, EventBus.getDefault())
    }
}
