/*
 * Keeps the subway map URL string under SUBWAY_MAP_URL in the base storage, with an empty string
 * as its default.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class SubwayMapUrlStorage : PelraLinMitetixBaseStorage<String>() {

    override val key: String = "SUBWAY_MAP_URL"

    override val default: String = ""

}
