/*
 * Tariff request filter, where regionId is null when no region is given.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

class GetCardTariffsParams(val regionId: Long? = null) : Serializable
