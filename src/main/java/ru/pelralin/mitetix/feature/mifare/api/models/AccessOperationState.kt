/*
 * Enumerates six states an access operation can take, each tagged with a private text label.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

enum class AccessOperationState(private val identifier: String) {
    NEVER("Never"), KEY_A("KeyA"), KEY_B("KeyB"), KEY_A_OR_B("Key A|B"), ERROR("Error: This configuration is not known"), UNKNOWN("");
}
