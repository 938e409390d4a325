/*
 * Gives Moxy the presenter fields of PaymentOrganizationFragment: each call to getPresenterFields
 * builds a new list holding one PresenterFieldAdapter.
 */
package ru.pelralin.mitetix.ui.paymentOrganization

import kd.PresenterFieldAdapter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentOrganizationFragment$$PresentersBinder` : PresenterBinder<PaymentOrganizationFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in PaymentOrganizationFragment>>().apply {
        add(PresenterFieldAdapter())
    }
}
