/*
 * Screen for choosing a tariff: grouped tariffs appear as ViewPager pages with one tab per group,
 * plus a region selector. On view creation it hides the global loader and sets the toolbar through
 * EventBus, wires the pager to the tabs, and sends region clicks to the presenter. Pager items
 * call back into the presenter to select a tariff, or go through the presenter's viewState to open
 * a details bottom sheet.
 */
package ru.pelralin.mitetix.ui.selectTariff

import android.os.Bundle
import android.view.View
import app.core.setVisible
import app.dispatch.TaggedHolder
import app.observers.BackMode
import app.tariff.TicketState
import com.google.android.material.tabs.TabLayoutMediator
import app.args.TariffDetailsArgs
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSelectTariffBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffViewPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import app.tariffs.TariffGroupItem
import app.tariffs.TariffPagerAdapter

class SelectTariffFragment : BaseFragment<FragmentSelectTariffBinding>(), SelectTariffView {

  @InjectPresenter
  lateinit var presenter: SelectTariffViewPresenter

  /**
   * The tab labeller reads this list by position, so it must hold one title per submitted page.
   */
  private val pageTitles = ArrayList<String>()
  /**
   * The lambdas read presenter only when they run, so the lateinit field does not need to be set
   * when the adapter is built.
   */
  private val pagerAdapter = TariffPagerAdapter(
    actionCallback = { tariff -> presenter.selectTariff(tariff) },
    detailsCallback = { tariff, ticketState -> presenter.viewState.showTariffDetails(tariff, ticketState) },
    showRefillNotice = true
  )

  override fun showLoading(visible: Boolean) {
    binding.includedCenterLoading.root.setVisible(visible)
  }

  override fun showTariffs(pages: List<TariffGroupItem>) {
    // Titles are replaced before the pages are submitted, so tab i is labelled from the same group
    // as page i.
    pageTitles.clear()
    pageTitles.addAll(pages.map { it.title })
    pagerAdapter.submitList(pages)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    EventBus.getDefault().post(LoadingEvent(false))
    EventBus.getDefault().post(ToolbarEvent(getString(R.string.title_select_ticket), BackMode.BACK, null))
    binding.apply {
      viewPager.adapter = pagerAdapter
      // Each tab takes the title at its own position. attach() then keeps the tabs in step with
      // the pager's adapter.
      TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        tab.text = pageTitles[position]
      }
        .attach()
      includeRegion.container.setOnClickListener {
        presenter.onRegionSelectorClick()
      }
    }
  }

  override fun showSelectedRegion(region: String) {
    binding.includeRegion.tvSelectedRegion.text = region
  }

  override fun setTariffChoiceVisible(visible: Boolean) {
    binding.includeRegion.root.setVisible(visible)
  }

  /**
   * The tariff and its ticket state travel as one Serializable TariffDetailsArgs under "data". The
   * callbacks holder links the sheet back to this fragment.
   */
  override fun showTariffDetails(tariff: QuariVexData, actionType: TicketState) {
    val bundle = Bundle().apply {
      putSerializable("data", TariffDetailsArgs(tariff, actionType))
    }
    val fragment = TariffDetailsBottomSheetDialogFragment().apply {
      arguments = bundle
      callbacks = TaggedHolder(this@SelectTariffFragment, 23)
    }
    // Showing the sheet on childFragmentManager ties it to this fragment, and the class's simple
    // name serves as its tag.
    fragment.show(childFragmentManager, fragment::class.java.simpleName)
  }

  /**
   * Selector dialogs also go on the child fragment manager, under one fixed tag.
   */
  override fun showSelectorDialog(dialog: ListSelectorBottomDialog) {
    dialog.show(childFragmentManager, "SELECTOR_DIALOG")
  }
}
