/*
 * Registers the single field named "presenter" of type CommonSettingsPresenter with Moxy, so the
 * fragment's @InjectPresenter field can be filled through this binder.
 */
package ru.pelralin.mitetix.ui.settings.commonSettings

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsPresenter

class `CommonSettingsFragment$$PresentersBinder` : PresenterBinder<CommonSettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CommonSettingsFragment>> =
        arrayListOf<PresenterField<in CommonSettingsFragment>>(
            PresenterFieldBinder(2, CommonSettingsPresenter::class.java, "presenter", null)
        )
}
