/*
 * Sealed failures of a card-number lookup; as SDK throwables, not server errors, the shared
 * handler sends them to otherError.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class GetCardNumberByTagThrowable: BaseMitetixSDKThrowable() {

    class CardNotSupported: GetCardNumberByTagThrowable()

    class EmptyCardNumber: GetCardNumberByTagThrowable()
}
