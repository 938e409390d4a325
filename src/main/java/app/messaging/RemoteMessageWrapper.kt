/*
 * A plain holder for a message's data map and its optional notification fields.
 */
package app.messaging

import androidx.collection.ArrayMap

data class RemoteMessageWrapper(
    val data: ArrayMap<String, String>,
    val notificationBody: String?,
    val notificationTitle: String?,
    val messageCollapseKey: String?
)
