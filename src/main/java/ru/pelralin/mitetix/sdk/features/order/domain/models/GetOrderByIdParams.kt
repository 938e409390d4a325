/*
 * Holds the id of the order to fetch, as a Serializable value.
 */
package ru.pelralin.mitetix.sdk.features.order.domain.models

import java.io.Serializable

class GetOrderByIdParams(
    val id: Int
) : Serializable
