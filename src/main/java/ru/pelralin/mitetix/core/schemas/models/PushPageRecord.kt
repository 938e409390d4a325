/*
 * Describes one notification record read from JSON, keeping its read flag and type string as
 * received. getNotificationType maps type through NotificationType.fromIdentifier.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import ru.pelralin.mitetix.core.schemas.enums.NotificationType
import java.io.Serializable

data class PushPageRecord(

    @Json(name = "id")
    var id: Int? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "read")
    var read: Int? = null,

    @Json(name = "time")
    var time: String? = null,

    @Json(name = "data")
    var pushPageData: PushPageData? = null,

    @Transient
    var timeFormat: String = "",
) : Serializable {

    /**
     * Null, 0 or any value other than 1 counts as unread.
     */
    val isMessageRead: Boolean
        get() = read == 1

    fun getNotificationType() = NotificationType.fromIdentifier(type)
}
