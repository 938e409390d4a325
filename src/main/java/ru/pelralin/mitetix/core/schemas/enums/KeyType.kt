/*
 * Resolves a key letter string by exact match, so "a" or any other text gives KEY_UNKNOWN.
 */
package ru.pelralin.mitetix.core.schemas.enums

enum class KeyType(val value: String) {
    KEY_A("A"),
    KEY_B("B"),
    KEY_UNKNOWN("unknown"); // for unrecognized

    companion object {
        fun fromValue(value: String): KeyType {
            return KeyType.entries.find { it.value == value } ?: KEY_UNKNOWN
        }
    }
}
