package ru.pelralin.mitetix.ui.payment

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

/**
 * Tells Moxy to inject PaymentViewPresenter into this fragment's field named presenter. The name
 * must match that lateinit field.
 */
class `PaymentFragment$$PresentersBinder`: PresenterBinder<PaymentFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in PaymentFragment>> = mutableListOf<PresenterField<in PaymentFragment>>().apply {
		add(PresenterFieldBinder(21, PaymentViewPresenter::class.java, "presenter", null))
	}
}
