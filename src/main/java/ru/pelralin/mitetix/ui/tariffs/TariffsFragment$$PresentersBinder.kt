/*
 * Tells Moxy that TariffsFragment has one presenter field, named presenter and of type
 * TariffsViewPresenter, so the library can create that presenter and inject it there.
 */
package ru.pelralin.mitetix.ui.tariffs

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsViewPresenter

class `TariffsFragment$$PresentersBinder`: PresenterBinder<TariffsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TariffsFragment>> = mutableListOf<PresenterField<in TariffsFragment>>().apply {
		add(PresenterFieldBinder(19, TariffsViewPresenter::class.java, "presenter", null))
	}
}
