package ru.pelralin.mitetix.ui.settings

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import app.core.Section
import app.core.ViewUtils
import kotlin.reflect.d0_2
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
import settingsscreen.SettingsScreen

/**
 * Settings screen fragment.
 * Provides notifications icon state and device compatibility status.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), SettingsView, SettingsScreen {

    @InjectPresenter
    lateinit var presenter: SettingsViewPresenter

    override val nfcModule: LayoutNfcModuleBinding
        get() = requireBinding().includeNfcModule

    /**
     * Null when the app instance is not set or the device has no NFC adapter.
     */
    override fun getNfcAdapter(): NfcAdapter? =
        MitetixApp.instance?.let { NfcAdapter.getDefaultAdapter(it) }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Setting isChecked after onViewCreated fires the change listener when the value changes,
        // which calls presenter.toggleNotifications. The same applies to the other switches.
        requireBinding().switchNotifications.isChecked = enabled
    }

    override fun showNotificationsCount(count: Int) {
        val countText = requireBinding().locationNotificationsContent.tvNotificationCount
        ViewUtils.setBadgeCount(countText, count)
    }

    override fun setDeviceCompatibilityStatus(compatibilityStatus: String) {
        d0_2.b0(this, compatibilityStatus)
    }

    override fun setTitle() {
        requireBinding().locationNotificationsContent.topTextInfoText.text = resources.getString(R.string.menu_settings)
    }

    override fun setLoading(isLoading: Boolean) {
        ViewUtils.setVisible(requireBinding().loadingIndicator.root, isLoading)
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
        // The dialog is shown in the child fragment manager under this tag.
        dialog.show(childFragmentManager, "LogoutDialog")
    }

    /**
     * Handles notification count updates from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(count: CodeHolder?) {
        val presenter = this.presenter
        // A null event is ignored. The count is routed through the presenter's view state rather
        // than set on this fragment directly.
        count?.let { presenter.viewState.showNotificationsCount(it.code) }
    }

    override fun onPause() {
        // Unregistered before super.onPause, matching registration after super.onResume. Count
        // events posted while the fragment is paused are not received here.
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

        // These events go to whatever other subscribers are registered on the default bus.
        EventBus.getDefault().post(MenuSelectEvent(Section.SETTINGS))
        EventBus.getDefault().post(LoadingEvent(isLoading = true))
        EventBus.getDefault().post(
            ToolbarEvent(
                title = getString(R.string.menu_settings),
                backMode = BackMode.NONE,
            )
        )

        val binding = requireBinding()

        // Setup switch listeners
        binding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            presenter.toggleNotifications(isChecked)
        }

        binding.switchMultipleRecord.setOnCheckedChangeListener { _, isChecked ->
            presenter.toggleMultipleRecord(isChecked)
        }

        binding.switchExperimentalFeatures.setOnCheckedChangeListener { _, isChecked ->
            presenter.toggleExperimentalFeatures(isChecked)
        }

        // Setup click listeners
        binding.locationNotificationsContent.locationContainer.setOnClickListener {
            presenter.openLocationSelection()
        }

        binding.locationNotificationsContent.notificationsContainer.setOnClickListener {
            presenter.openNotifications()
        }

        binding.tvRequestDebugInformation.setOnClickListener {
            presenter.requestLogs()
        }

        binding.tvAboutApp.setOnClickListener {
            presenter.openAboutApp()
        }

        binding.tvLogout.setOnClickListener {
            presenter.showLogoutDialog()
        }

        binding.tvCommonSettings.setOnClickListener {
            presenter.openCommonSettings()
        }
    }
}
