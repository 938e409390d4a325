/*
 * Keeps the support URL string under SUPPORT_URL in the base storage, with an empty string as its
 * default.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class SupportUrlStorage : PelraLinMitetixBaseStorage<String>() {

    override val key: String = "SUPPORT_URL"

    override val default: String = ""

}
