/*
 * Sends a tag-reading failure to the matching callback on the given error interface, and leaves
 * other errors to the shared handling in the base class.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberByTagThrowable

class GetCardNumberByCardTagError(error: Throwable) : CommonHandleError.Base<GetCardNumberByCardTagErrors>(error) {

    override fun handleError(callback: GetCardNumberByCardTagErrors) {
        // The two card-specific throwable types are checked first, and any other error goes to the
        // base class handler.
        when (error) {
            is GetCardNumberByTagThrowable.CardNotSupported -> callback.cardNotSupported()
            is GetCardNumberByTagThrowable.EmptyCardNumber -> callback.emptyCardNumber()
            else -> super.handleError(callback)
        }
    }
}
