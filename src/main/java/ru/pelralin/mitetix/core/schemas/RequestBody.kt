/*
 * Requires every request body to expose a mutable message type string.
 */
package ru.pelralin.mitetix.core.schemas

interface RequestBody {
    var msgType: String
}
