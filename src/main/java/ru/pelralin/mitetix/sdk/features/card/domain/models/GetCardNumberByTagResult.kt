/*
 * Holds the card number, as a string, that was obtained from a tag.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

class GetCardNumberByTagResult(val cardNumber: String) : Serializable
