/*
 * Screen that lists legal forms for the user to pick from. The presenter sends the list adapter,
 * the empty-list flag and the loading flag through the SelectLegalFormView methods, and this
 * fragment maps each one onto a view in the binding. While the view is being created, it sets the
 * toolbar and wires the search field.
 */
package ru.pelralin.mitetix.ui.selectLegalForm

import android.os.Bundle
import android.view.View
import app.mvp.binding.TextWatcherAdapter
import app.core.setVisible
import legalform.LegalFormAdapter
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import app.observers.BackMode
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSelectLegalFormBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormView
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormViewPresenter

class SelectLegalFormFragment : BaseFragment<FragmentSelectLegalFormBinding>(), SelectLegalFormView {

    @InjectPresenter
    lateinit var presenter: SelectLegalFormViewPresenter

    /**
     * Only sets the adapter on the RecyclerView; the presenter keeps the adapter and submits each
     * filtered list to it.
     */
    override fun setAdapter(adapter: LegalFormAdapter) { binding.rvLegalForm.adapter = adapter }
    override fun showEmptyList(show: Boolean) { binding.tvEmptyList.setVisible(show) }
    override fun showLoading(visible: Boolean) { binding.includedCenterLoading.root.setVisible(visible) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = resources.getString(R.string.title_legal_form)
        // Posts to the default EventBus, so whatever sets the toolbar must be subscribed there to
        // show the title and back mode.
        EventBus.getDefault().post(ToolbarEvent(title, BackMode.BACK, null))
        // With no item animator, rows change without animation each time the filtered list is
        // resubmitted.
        binding.rvLegalForm.itemAnimator = null
        // Each edit to the search field goes to a TextWatcherAdapter that holds this fragment.
        binding.etSearch.addTextChangedListener(TextWatcherAdapter(this, 1))
    }
}
