/*
 * Models a card service as Moshi reads it from JSON. Derived getters turn the raw tags, status and
 * writeType strings into enums on every read, so changing those fields changes them at once.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.enums.TicketFeatureTag
import ru.pelralin.mitetix.core.schemas.enums.TicketStatus
import ru.pelralin.mitetix.core.schemas.enums.WriteType

data class CardAvailableService(
    @Json(name = "name") var name: String? = null,
    @Json(name = "id") var id: Long? = null,
    @Json(name = "price") var price: String? = null,
    @Json(name = "imageUrl") var image: String? = null,
    @Json(name = "orderTariffId") var orderTariffId: Long? = null,

    @Json(name = "comment") var comment: String? = null,
    @Json(name = "canCancel") var canCancel: Boolean? = null,
    @Json(name = "canWrite") var canWrite: Boolean? = null,
    @Json(name = "writeType") var writeType: String? = null,
    @Json(name = "tags") var tags: List<String>? = null,
    @Json(name = "status") var status: String? = null
): Serializable {
    /**
     * Rebuilt on each access: for tags [canWrite, foo] it yields [CAN_WRITE], since unknown
     * strings map to UNKNOWN and are dropped; a null list gives an empty one.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val featureTags: List<TicketFeatureTag>
        get() = tags
            ?.map { TicketFeatureTag.fromIdentifier(it) }
            ?.filterNot<TicketFeatureTag> { it == TicketFeatureTag.UNKNOWN }
            ?: emptyList()

    /**
     * Read from tags, not the canCancel field; nothing keeps the two in step.
     */
    val isCanCancel: Boolean
        get() = featureTags.contains(TicketFeatureTag.CAN_CANCEL)

    val isCanWrite: Boolean
        get() = featureTags.contains(TicketFeatureTag.CAN_WRITE)

    val isCanWriteRemote: Boolean
        get() = featureTags.contains(TicketFeatureTag.CAN_WRITE_REMOTE)

    val isUsedByRemote: Boolean
        get() = featureTags.contains(TicketFeatureTag.USED_BY_REMOTE)

    val ticketStatus: TicketStatus
        get() = TicketStatus.fromIdentifier(status)

    fun getWriteTypeEnum(): WriteType? = WriteType.fromIdentifier(writeType)

    /**
     * Stores the wire string, so getWriteTypeEnum then returns the same constant.
     */
    fun setWriteTypeEnum(value: WriteType) {
        writeType = value.identifier
    }
}
