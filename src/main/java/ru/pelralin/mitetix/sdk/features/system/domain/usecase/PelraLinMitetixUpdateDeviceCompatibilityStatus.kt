/*
 * Writes the status string through a new DeviceCompatibilityStatusStorage on each call, without
 * checking the value here.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.DeviceCompatibilityStatusStorage

public class PelraLinMitetixUpdateDeviceCompatibilityStatus internal constructor() {

    public fun execute(value: String) {
        DeviceCompatibilityStatusStorage().write(value)
    }
}
