/*
 * Declares a response body class that has no fields and no behavior.
 */
package ru.pelralin.mitetix.core.schemas.responses

class MarkPushAsReadResponseBody
