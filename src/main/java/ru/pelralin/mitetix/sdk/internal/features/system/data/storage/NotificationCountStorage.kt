/*
 * Stores the notification count under NOTIFICATIONS_COUNT, defaulting to 0, and forwards changes
 * to the count subscription.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.PelraLinMitetixNotificationsCountSubscription
import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class NotificationCountStorage : PelraLinMitetixBaseStorage<Int>() {
    override val key: String = "NOTIFICATIONS_COUNT"
    override val default: Int
        get() = 0

    // Notifies subscribers only when the stored count actually changes
    override fun write(data: Int) {
        // This check runs before super.write, so read() still holds the old count. Writing 3 over
        // 3 stays silent, while writing 5 over 3 notifies with 5.
        if (read() != data) {
            PelraLinMitetixNotificationsCountSubscription
                .onNotificationsCountUpdated(data)
        }
        super.write(data)
    }
}
