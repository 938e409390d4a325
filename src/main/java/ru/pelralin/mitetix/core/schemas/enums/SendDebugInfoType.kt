/*
 * Debug-info kinds with their identifier strings; only CARD exists.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class SendDebugInfoType(val identifier: String) {
    CARD("card")
}
