/*
 * Keeps the API version string under the API_VERSION key in the base storage, declaring "0" as its
 * default.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class ApiVersionStorage : PelraLinMitetixBaseStorage<String>() {

    override val key: String = "API_VERSION"

    override val default: String = "0"

}
