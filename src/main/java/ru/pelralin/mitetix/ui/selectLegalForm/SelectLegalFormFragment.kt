package ru.pelralin.mitetix.ui.selectLegalForm

import android.os.Bundle
import android.view.View
import app.mvp.binding.TextWatcherAdapter
import core.setVisible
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

/**
 * Screen listing legal forms with a search box; the presenter drives the list, the empty state and
 * the loading indicator through the three methods below.
 */
class SelectLegalFormFragment : BaseFragment<FragmentSelectLegalFormBinding>(), SelectLegalFormView {

    @InjectPresenter
    lateinit var presenter: SelectLegalFormViewPresenter

    override fun setAdapter(adapter: LegalFormAdapter) { getBinding().legalFormList.adapter = adapter }
    override fun showEmptyState(show: Boolean) { getBinding().emptyListText.setVisible(show) }
    override fun setLoadingVisible(visible: Boolean) { getBinding().centerLoadingIndicator.root.setVisible(visible) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = resources.getString(R.string.title_legal_form)
        // Toolbar title and back behaviour are set by posting to the default EventBus, not by
        // touching the toolbar here.
        EventBus.getDefault().post(ToolbarEvent(title, BackMode.BACK, null, 50))
        // No item animator, so each filtered list swaps rows without change animations.
        getBinding().legalFormList.itemAnimator = null
        getBinding().searchInput.addTextChangedListener(TextWatcherAdapter(this, 1))
    }
}
