package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

/**
 * Result of getting card tariffs.
 *
 * @param tariffs Tariffs list
 */
public data class GetCardTariffsResult(public val tariffs: List<QuariVexData>) : Serializable
