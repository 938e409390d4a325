/*
 * An immutable value holding one available card service: its name, id, price, image, tariff id,
 * comment, cancel and write flags, write type and tags.
 */
package ru.pelralin.mitetix.sdk.features.tickets.domain.models

import java.io.Serializable

data class CardAvailableServiceData(
    val name: String,
    val id: Long,
    val price: String,
    val image: String,
    val orderTariffId: Long,
    val comment: String,
    val canCancel: Boolean,
    val canWrite: Boolean,
    val writeType: String,
    val tags: List<String>
) : Serializable
