/*
 * A serializable sector record: its number, a key id and its blocks.
 */
package ru.pelralin.mitetix.feature.card.api.models

import java.io.Serializable

data class CardSectorReadData(
    val number: Int,
    val keyId: Int,
    val blocks: List<CardBlockData>
) : Serializable
