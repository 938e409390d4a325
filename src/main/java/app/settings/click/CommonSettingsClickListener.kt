/*
 * Handles taps in the common settings screen. Action 0 opens the region picker through the
 * fragment's presenter. Any other action builds a language list with the current language checked,
 * passes the presenter's onLocaleSelected as the callback, and asks the presenter's view state to
 * show the dialog.
 */
package app.settings.click

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.core.Language
import app.dialog.ListSelectorDialogData
import app.dialog.SelectorItem
import app.region.RegionSelectionHelper
import com.orhanobut.hawk.Hawk
import java.util.Locale
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.settings.commonSettings.CommonSettingsFragment
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog

class CommonSettingsClickListener(
    private val fragment: CommonSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 is singled out, so every other value, negatives included, opens the language
        // selector.
        when (action) {
            0 -> RegionSelectionHelper.showRegionPicker(fragment.presenter)
            else -> {
                val presenter = fragment.presenter
                val languages = Language.entries
                presenter.settingsManager.checkPreferences()
                // Если язык не сохранён, берём первую локаль приложения или системную
                val selected = Hawk.get<Language?>("app_locale", null) ?: run {
                    // get(0) returns null when the application locale list is empty, and the
                    // default Locale is used then.
                    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
                    Language.fromLocale(locale)
                }
                val items = languages.map { language ->
                    val name = presenter.context.getString(language.titleRes)
                    // At most one item is checked, because each entry equals only itself.
                    SelectorItem(language.code, name, language == selected, language.imageRes)
                }
                val title = presenter.context.getString(R.string.select_app_language)
                val data = ListSelectorDialogData(title, ArrayList(items), presenter::onLocaleSelected)
                val dialog = ListSelectorBottomDialog()
                // The data, callback included, goes into the dialog's arguments as the
                // Serializable "data" entry.
                dialog.arguments = Bundle().apply { putSerializable("data", data) }
                // The view state shows the dialog; this listener never shows it directly.
                presenter.viewState.showSelectorDialog(dialog)
            }
        }
    }
}
