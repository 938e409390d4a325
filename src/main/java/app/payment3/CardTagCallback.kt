/*
 * Handles the result of reading a card number from an NFC tag, with the flag choosing the branch.
 * With flag 0 it takes the SDK result: on success it schedules the card number update on the main
 * thread and stores the job in the presenter; on failure it hands the error to handleThrowable
 * with a flag-1 callback. Flag 1 takes a Throwable, reports it and starts reading the same tag
 * again.
 */
package app.payment3

import android.nfc.Tag
import app.handler.ActionHandler
import app.mifare.read.MifareCardReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter

class CardTagCallback(val presenter: PaymentViewPresenter, val tag: Tag, val flag: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (this.flag) {
        0 -> {
            // The cast is unchecked, so flag 0 must only be given this result type.
            val result = p1 as PelraLinResult<GetCardNumberByTagResult, GetCardNumberByCardTagError>
            when (result) {
                is PelraLinResult.Failure -> result.error.handleThrowable(CardTagCallback(this.presenter, this.tag, 1))
                is PelraLinResult.Success -> {
                    val value = result.value
                    val presenter = this.presenter
                    // The launched job is kept in cardNumberJob.
                    presenter.cardNumberJob = presenter.presenterScope.launch(Dispatchers.Main) {
                        presenter.scheduleCardNumberUpdate(value.cardNumber)
                    }
                }
            }
            Unit
        }

        else -> {
            // The error is reported with no presenter or retry, then the same tag is read again.
            this.presenter.networkUtils.processError(e = p1 as Throwable, presenter = null, onRetry = null)
            this.presenter.lazyCardReader.value.executeByTag(tag = this.tag, listener = ActionHandler(this.presenter, 19), keepOpen = true)
            Unit
        }
    }
}
