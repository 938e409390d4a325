/*
 * Presents the general settings screen: on attach it checks the stored region, then shows the
 * current language name and the device compatibility status. Region choice is delegated to
 * RegionSelectionHelper, which calls back into this presenter through RegionSelectionPresenterView
 * for loading, saving and errors. The chosen language is kept in Hawk under "app_locale" and
 * applied to the app through AppCompatDelegate. Dependencies come from the app component in init,
 * so they exist only if MitetixApp.instance was set when the presenter was built.
 */
package ru.pelralin.mitetix.ui.settings.commonSettings.mvp

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.callbacks.Callback
import app.dialog.SelectorItem
import com.orhanobut.hawk.Hawk
import contract.MainContract
import app.core.ErrorHandler
import app.core.Language
import kotlinx.coroutines.CoroutineScope
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope as moxyPresenterScope
import model.EventMessage
import model.ShowNoInternetConnectionEvent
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
     * Region loading started through regionScope runs in this scope.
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
            val component = app.appComponent
            settingsManager = component.settingsManagerProvider.get()
            context = component.contextProvider.get()
            // Resolved here but not kept by this presenter.
            component.apiServiceProvider.get()
            networkUtils = component.networkUtilsProvider.get()
        }
    }

    override fun attachView(view: CommonSettingsView?) {
        super.attachView(view)
        // The region check and the preference check run on every attach, not only the first, and
        // in this order.
        RegionSelectionHelper.checkSelectedRegion(this)
        appPreferences().checkPreferences()
        // The stored Hawk language wins; without one, the first application locale is used, and if
        // that list is empty the system default is used. Example: nothing stored and no
        // application locales gives Language.fromLocale(Locale.getDefault()).
        viewState.showLocale(
            context.getString(
                (Hawk.get<Language?>("app_locale", null) ?: Language.fromLocale(
                    AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
                )).titleRes
            )
        )

        // A new use case is created on each attach, and execute is called here directly, before
        // its result is sent to the view state.
        viewState.showCompatibilityStatus(PelraLinMitetixGetDeviceCompatibilityStatus().execute())
    }

    /**
     * Region dialogs and the selected region go through the Moxy view state, not straight to an
     * attached view.
     */
    override val selectorView: RegionSelectorView
        get() = viewState

    override fun appPreferences(): AppPreferences = settingsManager

    /**
     * Region coroutines run in Moxy's presenter scope, so they are tied to this presenter's
     * lifetime.
     */
    override val regionScope: CoroutineScope
        get() = presenterScope

    override fun showLoading() {
        viewState.showLoading(true)
    }

    override fun setSelectedRegion(region: RegionData) {
        RegionSelectionHelper.selectRegion(this, region)
    }

    override fun onRegionSaved(region: RegionData) {
        viewState.showLoading(false)
    }

    override fun onRegionError(region: RegionData, throwable: Throwable) {
        // Loading is hidden first; the lambda given to processError retries the same region
        // through setSelectedRegion, so a retry goes back through RegionSelectionHelper.
        viewState.showLoading(false)
        networkUtils.processError(
            throwable,
            this
        ) {
            setSelectedRegion(region)
        }
    }

    /**
     * Applies the language picked in the selector: an unknown code is ignored, and picking the
     * stored language again changes nothing.
     */
    fun onLocaleSelected(item: SelectorItem) {
        // Matches the selector item's id against each Language code; the first match wins, and no
        // match leaves everything as it is.
        val language = Language.entries.firstOrNull { it.code == item.id }
        if (language != null) {
            settingsManager.checkPreferences()
            // Example: if the stored language equals the picked one, nothing changes; if it
            // differs, the new one is stored, set as the app locale and its title is shown.
            val current = Hawk.get<Language?>("app_locale", null)
            // With no stored locale, any valid choice applies.
            if (current == null || language != current) {
                settingsManager.checkPreferences()
                Hawk.put("app_locale", language)
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(Locale(language.code).language)
                )
                viewState.showLocale(context.getString(language.titleRes))
            }
        }
    }

    override fun logMessage(message: String?, action: Callback?) {
        // The action is not used; only the message is posted, with null as the event's second
        // value.
        EventBus.getDefault().post(EventMessage(message, null))
    }

    override fun logException(message: String?, action: Callback?) {
        // The message is not used; the action travels with the no-connection event.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
    }
}
