/*
 * Keeps the full country list and the current query, and pushes a filtered, marked copy into the
 * one adapter it owns. On first view attach it reads the preselected country from the "data"
 * argument, loads every country through CountryUtils, gives the adapter to the view and runs the
 * first filter. After that, the fragment sets searchQuery and calls filterCountries on each text
 * change.
 */
package ru.pelralin.mitetix.ui.selectPhoneCountry.mvp

import android.content.Context
import android.os.Bundle
import app.core.CountryUtils
import app.messaging2.MultiRoleHandler
import app.orders.ui.FragmentCallback
import countries.CountryAdapter
import moxy.InjectViewState
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.navigation.BasePresenter

@InjectViewState
public class SelectPhoneCountryViewPresenter(
  val router: MultiRoleHandler,
  private val arguments: Bundle?,
) : BasePresenter<SelectPhoneCountryView>() {
  var selectedCountry: Country? = null
  var searchQuery = ""

  private val allCountries = ArrayList<Country>()
  private val adapter = CountryAdapter(FragmentCallback(this, 6))
  private lateinit var context: Context

  /**
   * context is set only when MitetixApp.instance exists, and onFirstViewAttach needs it.
   */
  init {
    MitetixApp.instance?.let { app ->
      context = app.appComponent.contextProvider.get()
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // The safe cast yields null when the argument is missing or is not a Country, and then no row
    // is marked.
    selectedCountry = arguments?.getSerializable("data") as? Country

    allCountries.clear()
    allCountries += CountryUtils.loadCountries(context)

    // Each attached view gets the adapter; later filtering only submits new lists to it.
    viewState.showCountries(adapter)
    filterCountries()
  }

  fun filterCountries() {
    // An empty query keeps every country. Otherwise a country passes when its name or dial code
    // contains the query, ignoring case: "ger" keeps "Germany", and "7" keeps any dial code
    // containing 7.
    val items = allCountries.filter { country ->
      val matchesQuery = (
        (
          searchQuery.isNotEmpty()
            && (country.name?.contains(searchQuery, true) == true
            || country.dialCode?.contains(searchQuery, true) == true)
          )
          || searchQuery.isEmpty()
        )

      matchesQuery
    }.map {
      // Rows are copies, so allCountries keeps its original flags. Only a row whose iso2 equals
      // the preselected country's iso2 is marked selected.
      it.copy(isSelected = it.iso2 == selectedCountry?.iso2)
    }
    adapter.submitList(items)
    // The empty label follows the filtered result, so a query that matches nothing shows it.
    viewState.showEmptyState(items.isEmpty())
  }
}
