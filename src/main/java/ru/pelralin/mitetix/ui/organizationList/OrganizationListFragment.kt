/*
 * Shows the user's organisations as a list and passes every tap to the presenter, which owns the
 * selection and the order. Row taps reach onSelectOrganizationClicked or onAddOrganizationClicked
 * through the adapter, and the continue button calls createOrder. The presenter answers with
 * loading state and a full list of rows, which is handed to the adapter.
 */
package ru.pelralin.mitetix.ui.organizationList

import android.os.Bundle
import android.view.View
import app.cards.OrganizationListAdapter
import app.core.setVisible
import app.observers.BackMode
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentOrganizationListBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListView
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter

class OrganizationListFragment : BaseFragment<FragmentOrganizationListBinding>(), OrganizationListView {

    @InjectPresenter
    lateinit var presenter: OrganizationListViewPresenter

    /**
     * One action for picking an organisation, one for adding a new one.
     */
    private val adapter: OrganizationListAdapter by lazy {
        // Lazy, so the bound references to presenter are taken only after Moxy has injected it;
        // reading the lateinit field earlier would throw.
        OrganizationListAdapter(presenter::onSelectOrganizationClicked, presenter::onAddOrganizationClicked)
    }

    override fun showLoading(loading: Boolean) {
        requireBinding().centerLoadingIndicator.root.setVisible(loading)
    }

    override fun showOrganizations(adapterItems: ArrayList<Any>) {
        adapter.submitList(adapterItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().organizationsList.adapter = adapter
        EventBus.getDefault()
            .post(ToolbarEvent(getString(R.string.title_organization_list), BackMode.BACK, null))
        with(requireBinding()) {
            // With no item animator, the list republished on each selection swaps rows without
            // animating them.
            organizationsList.itemAnimator = null
            continueButton.setOnClickListener { presenter.createOrder() }
        }
    }
}
