/*
 * Declares an empty response body class; it has no members to read.
 */
package ru.pelralin.mitetix.core.schemas.responses

class RegisterPushIdResponseBody
