/*
 * Declares an empty internal class with no properties or JSON mapping.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model.response

internal class VerifyLoginByPhoneResponse
