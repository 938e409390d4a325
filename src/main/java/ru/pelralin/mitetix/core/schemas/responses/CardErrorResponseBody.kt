/*
 * Response type with no fields, so it holds no response data.
 */
package ru.pelralin.mitetix.core.schemas.responses

class CardErrorResponseBody
