/*
 * Declares a response body that carries no properties and no behavior.
 */
package ru.pelralin.mitetix.core.schemas.responses

class SendDebugInfoResponseBody
