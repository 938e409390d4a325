/*
 * Tells Moxy which SettingsFragment field receives a presenter. The list has a single entry, which
 * binds the property named presenter to SettingsViewPresenter.
 */
package ru.pelralin.mitetix.ui.settings

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.mvp.binding.PresenterFieldBinder
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter

open class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        val list = ArrayList<PresenterField<in SettingsFragment>>(1)
        list.add(PresenterFieldBinder(29, SettingsViewPresenter::class.java, "presenter", null))
        return list
    }
}
