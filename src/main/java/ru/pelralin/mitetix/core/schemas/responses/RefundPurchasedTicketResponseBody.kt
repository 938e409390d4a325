/*
 * Declares a response body type with no properties; it carries no data.
 */
package ru.pelralin.mitetix.core.schemas.responses

class RefundPurchasedTicketResponseBody
