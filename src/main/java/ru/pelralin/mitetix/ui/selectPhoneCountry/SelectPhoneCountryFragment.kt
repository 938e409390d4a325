/*
 * Shows a searchable country list and narrows it as the user types. The presenter hands over its
 * adapter once through showCountries and switches the empty-list label through showEmptyState. The
 * fragment forwards each text change by setting presenter.searchQuery and then calling
 * filterCountries, so the filter always reads the new query.
 */
package ru.pelralin.mitetix.ui.selectPhoneCountry

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import app.core.setVisible
import app.observers.BackMode
import countries.CountryAdapter
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSelectPhoneCountryBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryView
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryViewPresenter

class SelectPhoneCountryFragment : BaseFragment<FragmentSelectPhoneCountryBinding>(), SelectPhoneCountryView {

  @InjectPresenter
  lateinit var presenter: SelectPhoneCountryViewPresenter

  override fun showEmptyState(empty: Boolean) {
    binding.tvEmptyList.setVisible(empty)
  }

  override fun showCountries(adapter: CountryAdapter) {
    binding.rvOperators.adapter = adapter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    EventBus.getDefault().post(ToolbarEvent(getString(R.string.title_screen_choice_operator), BackMode.BACK))

    // Item animations are off, so each filtered list submitted to the adapter swaps rows in place
    // without animating.
    binding.rvOperators.itemAnimator = null
    // The query must be set before filterCountries runs, because the filter reads the field. Null
    // text becomes an empty string, which lets every country through.
    binding.etSearch.addTextChangedListener(
      afterTextChanged = {
        presenter.searchQuery = it?.toString().orEmpty()
        presenter.filterCountries()
      }
    )
  }
}
