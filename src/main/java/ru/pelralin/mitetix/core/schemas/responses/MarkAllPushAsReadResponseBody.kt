/*
 * Declares an empty response body class with no properties or methods.
 */
package ru.pelralin.mitetix.core.schemas.responses

class MarkAllPushAsReadResponseBody
