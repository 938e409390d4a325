/*
 * Gives Moxy the fragment's presenter fields: a one-entry list naming the field "presenter" of
 * type PaymentCompletedViewPresenter, passing the number 25 and a null last argument to
 * PresenterFieldBinder as they stand.
 */
package ru.pelralin.mitetix.ui.paymentCompleted

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter

/**
 * Automatically generated PresenterBinder
 */
class `PaymentCompletedFragment$$PresentersBinder` : PresenterBinder<PaymentCompletedFragment>() {
	override fun getPresenterFields(): List<PresenterField<in PaymentCompletedFragment>> {
		val list = ArrayList<PresenterField<in PaymentCompletedFragment>>(1)
		list.add(
			PresenterFieldBinder(
				25,
				PaymentCompletedViewPresenter::class.java,
				"presenter",
				null
			)
		)
		return list
	}
}
