/*
 * Tells Moxy which presenter fields MainFragment has: a single entry binding MainViewPresenter to
 * the property named "presenter", so that property must keep this name.
 */
package ru.pelralin.mitetix.ui.main

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class `MainFragment$$PresentersBinder` : PresenterBinder<MainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainFragment>> {
        val presenterField: PresenterField<in MainFragment> = PresenterFieldBinder(
            7, MainViewPresenter::class.java,
            "presenter", null
        )
        return mutableListOf<PresenterField<in MainFragment>>(presenterField)
    }
}
