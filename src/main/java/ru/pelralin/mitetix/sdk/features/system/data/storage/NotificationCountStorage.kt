/*
 * Stores the notifications count under NOTIFICATIONS_COUNT and tells the count subscription when a
 * write changes it.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.PelraLinMitetixNotificationsCountSubscription
import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class NotificationCountStorage : PelraLinMitetixBaseStorage<Int>() {

    override val default: Int = 0

    override val key: String = "NOTIFICATIONS_COUNT"

    override fun write(data: Int) {
        // This check must run before super.write stores the value. For example, if 3 is stored,
        // writing 3 sends nothing and writing 5 sends 5.
        if (this.read() != data) {
            PelraLinMitetixNotificationsCountSubscription.onNotificationsCountUpdated(data)
        }
        super.write(data)
    }

}
