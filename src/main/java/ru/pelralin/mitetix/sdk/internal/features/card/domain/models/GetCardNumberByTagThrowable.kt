/*
 * Defines the two failures of a card-number lookup: an empty number or an unsupported card.
 * Because the class is sealed, a when over them needs no else branch.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.domain.models

import ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption.BaseMitetixSDKThrowable

sealed class GetCardNumberByTagThrowable : BaseMitetixSDKThrowable() {
    class EmptyCardNumber : GetCardNumberByTagThrowable()
    class CardNotSupported : GetCardNumberByTagThrowable()
}
