/*
 * Returns the device compatibility status as a plain string, read from a new storage object on
 * each call.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.DeviceCompatibilityStatusStorage

class PelraLinMitetixGetDeviceCompatibilityStatus {
    /**
     * Возвращает сохранённый статус совместимости устройства пользователя
     */
    fun execute(): String {
        return DeviceCompatibilityStatusStorage().read()
    }
}
