/*
 * Keeps the device compatibility status string under DEVICE_COMPATIBILITY_STATUS in the base
 * storage, with an empty string as its default.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class DeviceCompatibilityStatusStorage : PelraLinMitetixBaseStorage<String>() {

    override val key: String = "DEVICE_COMPATIBILITY_STATUS"

    override val default: String = ""

}
