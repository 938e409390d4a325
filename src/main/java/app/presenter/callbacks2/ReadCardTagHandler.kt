/*
 * Handles the result of resolving a card number from an NFC tag for the orders presenter. Branch 0
 * takes the request result: on success it launches onCardNumberRead on the main dispatcher. On
 * failure it hands the error a new handler with the same tag and branch 1, which reads the card
 * directly.
 */
package app.presenter.callbacks2

import android.nfc.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter

/**
 * Обработка результата чтения номера карты по NFC-метке; при ошибке карта читается напрямую.
 */
class ReadCardTagHandler(
    val presenter: OrdersViewPresenter,
    val cardTag: Tag,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (caseIndex) {
            0 -> {
                when (val result = obj as PelraLinResult<*, *>) {
                    is PelraLinResult.Success -> {
                        val data = result.value as GetCardNumberByTagResult
                        // The launched job is stored in pendingJob, overwriting any earlier
                        // reference without cancelling it here.
                        presenter.pendingJob = presenter.presenterScope.launch(Dispatchers.Main) {
                            presenter.onCardNumberRead(data.cardNumber)
                        }
                    }
                    is PelraLinResult.Failure -> {
                        (result.error as GetCardNumberByCardTagError).handleThrowable(ReadCardTagHandler(presenter, cardTag, 1))
                    }
                }
            }
            else -> {
                // Any index other than 0 reads the same tag again through lazyCardReader, with
                // OrdersCardReadListener receiving the outcome.
                presenter.lazyCardReader.value.executeByTag(cardTag, OrdersCardReadListener(presenter), true)
            }
        }
    }
}
