/*
 * A no-argument action whose flag picks its job: 0 builds a MifareCardReader from the presenter's
 * dependencies, 1 reloads tariffs, and any other value exits through the router.
 */
package app.payment3

import app.mifare.read.MifareCardReader
import moxy.presenterScope
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

class PaymentViewAction(val presenter: PaymentViewPresenter, val flag: Int) : Function0<Any> {

    override fun invoke(): Any = when (this.flag) {
        0 -> MifareCardReader(this.presenter.presenterScope, this.presenter.context, this.presenter.settingsManager, this.presenter.apiService, this.presenter.networkUtils, this.presenter.checkTag)
        1 -> {
            this.presenter.loadTariffs()
            Unit
        }
        else -> {
            this.presenter.router.exit()
            Unit
        }
    }
}
