/*
 * Models a JSON response object with a single optional, mutable codePublic field.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class LoginByPhoneResponse(@Json(name = "codePublic") var codePublic: String? = null)
