/*
 * Settings screen driven by SettingsViewPresenter through the SettingsView methods, which set the
 * switches, badge count, NFC status, loading overlay and logout dialog. When the view is created
 * it posts menu, loading and toolbar events. It then attaches three switch listeners and six click
 * listeners, each built from this fragment and its own index. While resumed it is registered on
 * EventBus, and it routes notification counts through the presenter's ViewState instead of
 * updating the view directly.
 */
package ru.pelralin.mitetix.ui.settings

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import app.core.Section
import app.core.ViewUtils
import model.CodeHolder
import model.LoadingEvent
import model.MenuSelectEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import app.observers.BackMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.databinding.FragmentSettingsBinding
import ru.pelralin.mitetix.databinding.LayoutNfcModuleBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import nfc.NfcSettingsHost
import nfc.showNfcModuleStatus
import ui.settings.SettingsCheckedListener
import ui.settings.SettingsClickListener

/**
 * Settings screen fragment.
 * Provides notifications icon state and device compatibility status.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), SettingsView, NfcSettingsHost {

    /**
     * Moxy injects this field through SettingsFragment$$PresentersBinder, not through a
     * constructor.
     */
    @InjectPresenter
    lateinit var presenter: SettingsViewPresenter

    /**
     * This uses requireBinding, so the NFC status helpers must run only while the view binding
     * exists.
     */
    override val nfcModuleBinding: LayoutNfcModuleBinding
        get() = requireBinding().includeNfcModule

    /**
     * Null when the application instance is missing or the device has no NFC adapter.
     */
    override val nfcAdapter: NfcAdapter?
        get() = MitetixApp.instance?.let { NfcAdapter.getDefaultAdapter(it) }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Setting isChecked after onViewCreated fires the change listener when the value changes,
        // which runs its SettingsCheckedListener. The same applies to the other switches.
        requireBinding().switchNotifications.isChecked = enabled
    }

    override fun showNotificationsCount(count: Int) {
        // The count is passed straight to ViewUtils.setBadgeCount, which decides how zero or large
        // counts are displayed.
        val countText = requireBinding().includeLocationNotificationContent.tvNotificationCount
        ViewUtils.setBadgeCount(countText, count)
    }

    override fun setDeviceCompatibilityStatus(compatibilityStatus: String) {
        showNfcModuleStatus(compatibilityStatus)
    }

    override fun setTitle() {
        requireBinding().includeLocationNotificationContent.tvTopTextTextInfo.text = resources.getString(R.string.menu_settings)
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.setVisible(requireBinding().includeCenterLoading.root, loading)
    }

    override fun setMultipleRecordEnabled(enabled: Boolean) {
        requireBinding().switchMultipleRecord.isChecked = enabled
    }

    override fun setGmsFlowVisible(visible: Boolean) {
        // The switch and its description are always shown or hidden together.
        ViewUtils.setVisible(requireBinding().switchMultipleRecord, visible)
        ViewUtils.setVisible(requireBinding().tvMultipleRecordDescription, visible)
    }

    override fun setExperimentalFeaturesEnabled(enabled: Boolean) {
        requireBinding().switchExperimentalFeatures.isChecked = enabled
    }

    override fun showLogoutDialog(dialog: LogoutDialog) {
        // The dialog is shown on the child fragment manager, so it is tied to this fragment's
        // lifecycle.
        dialog.show(childFragmentManager, "LogoutDialog")
    }

    /**
     * Handles notification count updates from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(event: CodeHolder?) {
        // Going through viewState sends the count through Moxy's command handling instead of
        // calling the view method directly. A null event is ignored.
        event?.let { presenter.viewState.showNotificationsCount(it.code) }
    }

    override fun onPause() {
        // This is paired with the registration in onResume, so events arrive only while the
        // fragment is resumed. Unregistering happens before the base pause logic runs.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Initializes UI components and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Announces the settings section, a loading state, and a toolbar title with no back button
        // to EventBus subscribers.
        EventBus.getDefault().post(MenuSelectEvent(Section.SETTINGS))
        EventBus.getDefault().post(LoadingEvent(true))
        EventBus.getDefault().post(
            ToolbarEvent(
                title = getString(R.string.menu_settings),
                backMode = BackMode.NONE,
            )
        )

        val binding = requireBinding()

        // Setup switch listeners
        binding.switchNotifications.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))

        // Each switch gets its own SettingsCheckedListener with this fragment and a distinct index
        // from 0 to 2.
        binding.switchMultipleRecord.setOnCheckedChangeListener(SettingsCheckedListener(this, 1))

        binding.switchExperimentalFeatures.setOnCheckedChangeListener(SettingsCheckedListener(this, 2))

        // Setup click listeners
        binding.includeLocationNotificationContent.locationContainer.setOnClickListener(SettingsClickListener(this, 0))

        // The click rows use SettingsClickListener with indices 0 to 5, one per row.
        binding.includeLocationNotificationContent.notificationsContainer.setOnClickListener(SettingsClickListener(this, 1))

        binding.tvRequestDebugInformation.setOnClickListener(SettingsClickListener(this, 2))

        binding.tvAboutApp.setOnClickListener(SettingsClickListener(this, 3))

        binding.tvLogout.setOnClickListener(SettingsClickListener(this, 4))

        binding.tvCommonSettings.setOnClickListener(SettingsClickListener(this, 5))
    }
}
