/*
 * Shows card tariffs as tabs of a ViewPager, one page per tariff group, and acts as the Moxy view
 * for TariffsViewPresenter. The presenter pushes pages, title, region, loading and notification
 * state in through the TariffsView methods. Clicks on tariffs, the region block and notifications
 * go back to the presenter. Toolbar, menu and loading changes leave as EventBus posts, and
 * notification counts arrive as CodeHolder events only while the fragment is resumed.
 */
package ru.pelralin.mitetix.ui.tariffs

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import app.core.Section
import app.core.ViewUtils
import app.args.TariffDetailsArgs
import model.CodeHolder
import model.LoadingEvent
import model.MenuSelectEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import app.observers.BackMode
import app.observers.FlowType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tariffs.TariffGroupItem
import app.tariffs.TariffPagerAdapter
import ru.pelralin.mitetix.databinding.FragmentTariffsBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter
import app.tariff.TariffDetailsActions
import app.tariff.TicketState
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

class TariffsFragment(): BaseFragment<FragmentTariffsBinding>(), TariffsView {

    @InjectPresenter
    lateinit var presenter: TariffsViewPresenter

    /**
     * Holds tab titles by page index and is read by the TabLayoutMediator callback; showPages
     * refills it before submitting the list, so tabs rebuilt after the adapter changes find their
     * text.
     */
    private val pageTitles = ArrayList<String>()
    /**
     * A details click goes through presenter.viewState instead of straight to this fragment, so
     * the request passes the view state like any other presenter command; a plain tariff click
     * opens the tariff at once.
     */
    private val pagerAdapter = TariffPagerAdapter(
        { data, actionType -> presenter.viewState.showTariffDetails(data, actionType) },
        { tariff -> presenter.openTariff(tariff) },
        false
    )

    /**
     * Callbacks for the details sheet. onViewCreated also sets them on a sheet it finds by the tag
     * that showTariffDetails uses, because a sheet restored after recreation would otherwise have
     * none.
     */
    private val tariffDetailsActions = object : TariffDetailsActions {
        override fun onTariffSelected(tariff: QuariVexData) = presenter.openTariff(tariff)
        override fun onServiceSelected(service: CardAvailableService) {}
        override fun onServiceReturn(service: CardAvailableService) {}
        override fun selectLocation(service: CardAvailableService) {}
        override fun onConfirm() {}
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * The subscriber is registered only from resume to pause. EventBus throws if the same
     * subscriber registers twice, so this call and the one in onPause must stay paired.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This toolbar event never has a back button; setScreenType may later post another one
        // with a back button in the payment flow.
        EventBus.getDefault().post(MenuSelectEvent(Section.TARIFFS))
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.tariffs_list), BackMode.NONE, null))

        requireBinding().apply {
            viewPager.adapter = pagerAdapter

            // getOrNull leaves a tab without text when there are more pages than titles.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = pageTitles.getOrNull(position)
            }.attach()
        }

        requireBinding().includedTitle.apply {
            locationContainer.setOnClickListener { presenter.onSelectRegionClicked() }
            notificationsContainer.setOnClickListener { presenter.navigateToNotifications() }
        }.apply {
            locationContainer.setOnClickListener { presenter.onSelectRegionClicked() }
            notificationsContainer.setOnClickListener { presenter.navigateToNotifications() }
        }

        requireBinding().includeRegion.apply {
            container.setOnClickListener { presenter.onSelectRegionClicked() }
        }

        (childFragmentManager.findFragmentByTag("TariffDetailsBottomSheetDialogFragment") as? TariffDetailsBottomSheetDialogFragment)
            ?.callbacks = tariffDetailsActions
    }

    /**
     * Titles are replaced as a whole so that index i of pageTitles names page i; an empty list
     * clears every title.
     */
    override fun showPages(pages: List<TariffGroupItem>) {
        pageTitles.clear()
        pageTitles.addAll(pages.map { it.title })
        pagerAdapter.submitList(pages)
    }

    override fun setTitle(title: String) {
        requireBinding().includedTitle.tvTopTextTextInfo.text = title
    }

    override fun setScreenType(screenType: FlowType) {
        when(screenType) {
            FlowType.INFO -> EventBus.getDefault().post(ToolbarEvent(getString(R.string.tariffs_list), BackMode.NONE, null))
            FlowType.PAYMENT -> EventBus.getDefault().post(ToolbarEvent(getString(R.string.tariffs_list), BackMode.BACK, null))
        }
    }

    override fun showSelectedRegion(region: String) {
        requireBinding().includeRegion.tvSelectedRegion.text = region
    }

    override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
        dialog.show(childFragmentManager, "SELECTOR_DIALOG")
    }

    /**
     * Tariff details open as a bottom sheet. A choice made there calls presenter.openTariff, the
     * same as a direct pick in the list. The sheet's other actions are not used here.
     */
    override fun showTariffDetails(tariff: QuariVexData, actionType: TicketState) {
        val bundle = Bundle().apply {
            putSerializable("data", TariffDetailsArgs(tariff, actionType))
        }

        // Callbacks are set on the instance, not put in the arguments, so they are not restored
        // with the sheet; onViewCreated sets them again by tag lookup.
        val bottomSheet = TariffDetailsBottomSheetDialogFragment().apply {
            arguments = bundle
            callbacks = tariffDetailsActions
        }

        // This tag must match the one onViewCreated looks up.
        bottomSheet.show(childFragmentManager, "TariffDetailsBottomSheetDialogFragment")
    }

    override fun hideError() {

    }

    override fun showLoading(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().includedCenterLoading.root, visible)
    }

    override fun showNotificationsCount(count: Int) {
        ViewUtils.setBadgeCount(requireBinding().includedTitle.tvNotificationCount, count)
    }

    /**
     * Hides the whole included title block, including the title text and the location button, not
     * only the notification badge.
     */
    override fun setNotificationsVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().includedTitle.root, visible)
    }

    /**
     * Posts a LoadingEvent that carries the flag; the presenter passes false in the payment flow.
     */
    override fun postToolbarVisibility(visible: Boolean) {
        EventBus.getDefault().post(LoadingEvent(visible))
    }

    override fun setRegionVisible(visible: Boolean) {
        ViewUtils.setVisible(requireBinding().includeRegion.root, visible)
    }

    /**
     * Runs on the main thread. A CodeHolder's code is taken as the notification count and sent
     * through the view state rather than set on the badge directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(event: CodeHolder?) {
        if (event != null) {
            presenter.viewState.showNotificationsCount(event.code)
        }
    }
}
