/*
 * Moshi-mapped, Java-serializable name/value pair; both fields are nullable and default to null.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable

data class CardServiceDescription(
    @Json(name = "name") var name: String? = null,
    @Json(name = "value") var value: String? = null,
): Serializable
