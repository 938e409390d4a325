/*
 * Wraps one optional CardServiceDescription, read by Moshi from the JSON key "param".
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json

import java.io.Serializable

data class CardServiceDescriptionParam (

    @Json(name = "param")
    var param: CardServiceDescription? = null

) : Serializable
