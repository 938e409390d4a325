/*
 * Forwards each edit of a text field to the presenter of the fragment it was built for, chosen by
 * the integer type. Type 0 hands the Editable to the help presenter. Type 1 and every other value
 * store the text as a query and then refilter. Only afterTextChanged does anything.
 */
package app.mvp.binding

import android.text.Editable
import android.text.TextWatcher
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.help.HelpFragment
import ru.pelralin.mitetix.ui.selectLegalForm.SelectLegalFormFragment
import ru.pelralin.mitetix.ui.selectPhoneCountry.SelectPhoneCountryFragment

/**
 * fragment must be the class matching type, or the cast in afterTextChanged throws
 * ClassCastException.
 */
class TextWatcherAdapter(val fragment: BaseFragment<*>, val type: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> (fragment as HelpFragment).presenter.onEditing(editable)
            1 -> {
                val presenter = (fragment as SelectLegalFormFragment).presenter
                // The query is stored before applyFilter so the filter sees the new text. A null
                // Editable becomes the string "null" here.
                presenter.query = editable.toString()
                presenter.applyFilter()
            }
            else -> {
                val presenter = (fragment as SelectPhoneCountryFragment).presenter
                presenter.searchQuery = editable.toString()
                presenter.filterCountries()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
