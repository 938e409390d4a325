/*
 * View state for a view with no methods, so it never records or replays anything.
 */
package ru.pelralin.mitetix.ui.selectPaymentType.mvp

import moxy.viewstate.MvpViewState

class `SelectPaymentTypeView$$State` : MvpViewState<SelectPaymentTypeView>(), SelectPaymentTypeView {

}
