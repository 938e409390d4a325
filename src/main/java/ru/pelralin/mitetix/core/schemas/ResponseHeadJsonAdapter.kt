/*
 * Converts ResponseHead to and from a JSON object for Moshi. The constructor asks the Moshi
 * instance for one nullable adapter per value type, and both directions hand each field to those
 * adapters; fields of the same type share one adapter. fromJson first gathers values into locals,
 * each with its own flag, and builds the object only at the end, so keys may arrive in any order
 * and unknown keys are skipped. toJson emits the thirteen keys in a fixed order.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "UNCHECKED_CAST")
class ResponseHeadJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseHead>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on. Inserting or reordering a name without renumbering those
     * branches sends values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "cardnumber", "compatibilityStatus", "featureTags", "lastrecordedtariffid",
        "lastrecordedtariffprice", "notifications", "resultCode", "resultMessage", "sessionId",
        "supportToken", "supportUrl", "time", "version",
    )

    /**
     * One adapter serves all nine String fields; the trailing name is only a label Moshi uses when
     * it reports errors.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "cardnumber")

    /**
     * Built from a parameterized List<String> type because the element type is erased at runtime,
     * so each element goes through Moshi's String handling.
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "featureTags")

    /**
     * javaObjectType requests java.lang.Float rather than primitive float, whose adapter rejects
     * null; the Int and Long adapters below work the same way.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "lastrecordedtariffprice")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "notifications")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "resultCode")

    /**
     * Writes every property under its JSON key in a fixed order. Whether null properties appear as
     * null or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseHead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardnumber")
        nullableStringAdapter.toJson(writer, value_.cardnumber)
        writer.name("compatibilityStatus")
        nullableStringAdapter.toJson(writer, value_.compatibilityStatus)
        writer.name("featureTags")
        nullableListOfStringAdapter.toJson(writer, value_.featureTags)
        writer.name("lastrecordedtariffid")
        nullableStringAdapter.toJson(writer, value_.lastrecordedtariffid)
        writer.name("lastrecordedtariffprice")
        nullableFloatAdapter.toJson(writer, value_.lastrecordedtariffprice)
        writer.name("notifications")
        nullableIntAdapter.toJson(writer, value_.notifications)
        writer.name("resultCode")
        nullableLongAdapter.toJson(writer, value_.resultCode)
        writer.name("resultMessage")
        nullableStringAdapter.toJson(writer, value_.resultMessage)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("supportToken")
        nullableStringAdapter.toJson(writer, value_.supportToken)
        writer.name("supportUrl")
        nullableStringAdapter.toJson(writer, value_.supportUrl)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseHead)"

    /**
     * The next token must be an object, so beginObject fails on anything else, including a bare
     * JSON null. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ResponseHead {
        reader.beginObject()
        var cardnumber: String? = null
        // Each ...Set local records only whether its key appeared. A field sent as explicit null
        // is still assigned, while a missing key leaves the constructor default.
        var cardnumberSet = 0
        var compatibilityStatus: String? = null
        var compatibilityStatusSet = 0
        var featureTags: List<String>? = null
        var featureTagsSet = 0
        var lastrecordedtariffid: String? = null
        var lastrecordedtariffidSet = 0
        var lastrecordedtariffprice: Float? = null
        var lastrecordedtariffpriceSet = 0
        var notifications: Int? = null
        var notificationsSet = 0
        var resultCode: Long? = null
        var resultCodeSet = 0
        var resultMessage: String? = null
        var resultMessageSet = 0
        var sessionId: String? = null
        var sessionIdSet = 0
        var supportToken: String? = null
        var supportTokenSet = 0
        var supportUrl: String? = null
        var supportUrlSet = 0
        var time: String? = null
        var timeSet = 0
        var version: String? = null
        var versionSet = 0

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are discarded,
                    // so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardnumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 and then sets it: starting from 0, (0xfffffffe and 0) or 0x1
                    // gives 1. Each flag lives in its own variable, so only nonzero matters.
                    cardnumberSet = 0xfffffffe.toInt() and cardnumberSet or 0x1
                }
                1 -> {
                    compatibilityStatus = nullableStringAdapter.fromJson(reader)
                    compatibilityStatusSet = 0xfffffffd.toInt() and compatibilityStatusSet or 0x2
                }
                2 -> {
                    featureTags = nullableListOfStringAdapter.fromJson(reader)
                    featureTagsSet = 0xfffffffb.toInt() and featureTagsSet or 0x4
                }
                3 -> {
                    lastrecordedtariffid = nullableStringAdapter.fromJson(reader)
                    lastrecordedtariffidSet = 0xfffffff7.toInt() and lastrecordedtariffidSet or 0x8
                }
                4 -> {
                    // A JSON number such as 12.5 is read into a 32-bit Float, so values that need
                    // more precision are rounded.
                    lastrecordedtariffprice = nullableFloatAdapter.fromJson(reader)
                    lastrecordedtariffpriceSet = 0xffffffef.toInt() and lastrecordedtariffpriceSet or 0x10
                }
                5 -> {
                    notifications = nullableIntAdapter.fromJson(reader)
                    // Same pattern on bit 5: (0xffffffdf and 0) or 0x20 gives 0x20, and it stays
                    // 0x20 if the key repeats.
                    notificationsSet = 0xffffffdf.toInt() and notificationsSet or 0x20
                }
                6 -> {
                    resultCode = nullableLongAdapter.fromJson(reader)
                    resultCodeSet = 0xffffffbf.toInt() and resultCodeSet or 0x40
                }
                7 -> {
                    resultMessage = nullableStringAdapter.fromJson(reader)
                    resultMessageSet = 0xffffff7f.toInt() and resultMessageSet or 0x80
                }
                8 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = 0xfffffeff.toInt() and sessionIdSet or 0x100
                }
                9 -> {
                    supportToken = nullableStringAdapter.fromJson(reader)
                    supportTokenSet = 0xfffffdff.toInt() and supportTokenSet or 0x200
                }
                10 -> {
                    supportUrl = nullableStringAdapter.fromJson(reader)
                    supportUrlSet = 0xfffffbff.toInt() and supportUrlSet or 0x400
                }
                11 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    timeSet = 0xfffff7ff.toInt() and timeSet or 0x800
                }
                12 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = 0xffffefff.toInt() and versionSet or 0x1000
                }
            }
        }
        reader.endObject()
        // Built only after the whole JSON object has been consumed; each property is overwritten
        // only when its flag is nonzero.
        val result = ResponseHead()
        if (cardnumberSet != 0) result.cardnumber = cardnumber
        if (compatibilityStatusSet != 0) result.compatibilityStatus = compatibilityStatus
        if (featureTagsSet != 0) result.featureTags = featureTags
        if (lastrecordedtariffidSet != 0) result.lastrecordedtariffid = lastrecordedtariffid
        if (lastrecordedtariffpriceSet != 0) result.lastrecordedtariffprice = lastrecordedtariffprice
        if (notificationsSet != 0) result.notifications = notifications
        if (resultCodeSet != 0) result.resultCode = resultCode
        if (resultMessageSet != 0) result.resultMessage = resultMessage
        if (sessionIdSet != 0) result.sessionId = sessionId
        if (supportTokenSet != 0) result.supportToken = supportToken
        if (supportUrlSet != 0) result.supportUrl = supportUrl
        if (timeSet != 0) result.time = time
        if (versionSet != 0) result.version = version
        return result
    }
}
