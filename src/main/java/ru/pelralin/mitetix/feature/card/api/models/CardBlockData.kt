/*
 * A serializable block holding a block number and its data as a string.
 */
package ru.pelralin.mitetix.feature.card.api.models

import java.io.Serializable

data class CardBlockData(
    val number: Int,
    val data: String
) : Serializable {
    companion object {
        const val INVALID_NUMBER_VALUE = -1
    }
}
