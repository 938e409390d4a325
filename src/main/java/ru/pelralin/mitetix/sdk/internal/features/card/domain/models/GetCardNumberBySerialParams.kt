/*
 * Holds the card serial given as input when looking up a card number.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.domain.models

class GetCardNumberBySerialParams(
    val cardSerial: String,
)
