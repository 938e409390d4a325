/*
 * Holds one card type's id, name, description, image URL, and its price and deposit as text.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

data class CardTypeData(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val price: String,
    val deposit: String
): Serializable
