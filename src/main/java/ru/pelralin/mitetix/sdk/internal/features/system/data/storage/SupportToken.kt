/*
 * Persists the support token string under SUPPORT_TOKEN, with an empty string as its default.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class SupportToken : PelraLinMitetixBaseStorage<String>() {
    override val key: String = "SUPPORT_TOKEN"
    override val default: String = ""
}
