/*
 * Holds the single card serial string passed to a card-number lookup.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

class GetCardNumberBySerialParams(
    val cardSerial: String
)
