/*
 * Shows the general settings screen, which the injected presenter drives through
 * CommonSettingsView calls that write locale, region, loading and NFC status into the view
 * binding. On view creation it posts a toolbar event with the title and back mode, then wires the
 * region and locale rows to click listeners. Both selector dialogs go to the child fragment
 * manager under one shared tag. As NfcSettingsHost it hands the NFC layout and adapter to
 * showNfcModuleStatus. refresh sends the presenter's router back to its root screen.
 */
package ru.pelralin.mitetix.ui.settings.commonSettings

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import app.settings.click.CommonSettingsClickListener
import app.core.setVisible
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import nfc.NfcSettingsHost
import nfc.showNfcModuleStatus
import app.observers.BackMode
import app.observers.Refreshable
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.databinding.FragmentCommonlSettingsBinding
import ru.pelralin.mitetix.databinding.LayoutNfcModuleBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsPresenter
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsView
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog

class CommonSettingsFragment :
    BaseFragment<FragmentCommonlSettingsBinding>(),
    CommonSettingsView,
    Refreshable,
    NfcSettingsHost {

    /**
     * Refreshing reloads nothing here: it pops the presenter's router back to its root screen, so
     * the presenter must already be injected.
     */
    override fun refresh() = presenter.router.popToRoot()

    @InjectPresenter
    lateinit var presenter: CommonSettingsPresenter

    /**
     * Reads through requireBinding, so it is meant for use only while the fragment's view binding
     * exists.
     */
    override val nfcModuleBinding: LayoutNfcModuleBinding
        get() = requireBinding().includeNfcModule

    /**
     * Null when MitetixApp.instance is not set, or when NfcAdapter.getDefaultAdapter finds no NFC
     * hardware.
     */
    override val nfcAdapter: NfcAdapter?
        get() = MitetixApp.instance?.let(NfcAdapter::getDefaultAdapter)

    override fun showLocale(locale: String) {
        requireBinding().tvSelectedLocale.text = locale
    }

    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        // Uses the same tag as showRegionSelector, so both dialogs are registered under one name
        // in childFragmentManager.
        dialog.show(childFragmentManager, "SELECTOR_DIALOG")
    }

    override fun showCompatibilityStatus(compatibilityStatus: String) {
        showNfcModuleStatus(compatibilityStatus)
    }

    override fun showLoading(loading: Boolean) {
        // The centered loading overlay is shown for true and hidden for false.
        requireBinding().includeCenterLoading.root.setVisible(loading)
    }

    override fun showRegionSelector(dialog: ListSelectorBottomDialog) {
        dialog.show(childFragmentManager, "SELECTOR_DIALOG")
    }

    override fun showSelectedRegion(region: String) {
        requireBinding().includeRegion.tvSelectedRegion.text = region
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar event is posted before the click listeners are wired, each time the view is
        // created.
        EventBus.getDefault().post(
            ToolbarEvent(
                title = getString(R.string.general_settings),
                backMode = BackMode.BACK
            )
        )
        with(requireBinding()) {
            // Each row gets its own listener, with this fragment as the target and its own code: 0
            // for the region row and 1 for the locale row.
            includeRegion.container.setOnClickListener(CommonSettingsClickListener(this@CommonSettingsFragment, 0))
            containerLocale.setOnClickListener(CommonSettingsClickListener(this@CommonSettingsFragment, 1))
        }
    }
}
