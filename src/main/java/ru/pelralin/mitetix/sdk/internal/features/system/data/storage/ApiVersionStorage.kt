/*
 * Persists the API version as a string under API_VERSION, with "0" as its default.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class ApiVersionStorage : PelraLinMitetixBaseStorage<String>() {
    override val key: String = "API_VERSION"
    override val default: String = "0"
}
