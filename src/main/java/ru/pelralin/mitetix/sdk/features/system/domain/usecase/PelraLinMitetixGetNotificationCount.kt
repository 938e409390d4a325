/*
 * Returns the stored push notification count as an Int, read from a new storage object on each
 * call.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.NotificationCountStorage

class PelraLinMitetixGetNotificationCount {
    /**
     * Возвращает сохранённое количество Push-уведомлений
     * @return Количество Push-уведомлений
     */
    fun execute(): Int {
        return NotificationCountStorage().read()
    }
}
