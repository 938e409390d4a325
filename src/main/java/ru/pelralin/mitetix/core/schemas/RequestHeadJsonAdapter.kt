/*
 * Converts RequestHead to and from JSON with Moshi. Reading puts each known key into a local and
 * records in a bitmask which keys appeared. It then builds a RequestHead with its no-arg
 * constructor and copies over only the recorded fields, so absent keys keep the class defaults.
 * Writing emits all nine keys in a fixed order. Three delegate adapters, for List<String>, String
 * and Long, are resolved once from the Moshi instance and reused on every call.
 */
package ru.pelralin.mitetix.core.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RequestHeadJsonAdapter(moshi: Moshi) : JsonAdapter<RequestHead>() {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * 0 to 8. Reordering the names without reordering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureTags", "languageId", "type", "phone", "regionId",
        "serial", "sessionId", "terminalId", "time")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "featureTags")

    /**
     * One nullable String adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "languageId")

    /**
     * javaObjectType asks for the boxed java.lang.Long, whose adapter accepts JSON null, whereas a
     * primitive long adapter would throw on null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    override fun fromJson(reader: JsonReader): RequestHead {
        var featureTags: List<String>? = null
        var languageId: String? = null
        var msgType: String? = null
        var phone: String? = null
        var regionId: Long? = null
        var serial: String? = null
        var sessionId: String? = null
        var termSerial: String? = null
        var time: String? = null

        // bit per field that appeared in the JSON
        var _set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    featureTags = nullableListOfStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 0)
                }
                1 -> {
                    languageId = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 1)
                }
                2 -> {
                    msgType = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 2)
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 3)
                }
                4 -> {
                    // A value that cannot be read as a long makes this adapter throw, and the
                    // whole parse fails.
                    regionId = nullableLongAdapter.fromJson(reader)
                    _set = _set or (1 shl 4)
                }
                5 -> {
                    serial = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 5)
                }
                6 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 6)
                }
                7 -> {
                    termSerial = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 7)
                }
                8 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    _set = _set or (1 shl 8)
                }
                -1 -> {
                    // Keys outside options give -1. Both the name and the value are skipped, so
                    // unknown keys are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null still sets its bit and assigns null. That equals the default
        // today, but it would override a non-null default if one were added to RequestHead.
        val result: RequestHead = RequestHead()
        if (_set and (1 shl 0) != 0) {
            result.featureTags = featureTags
        }
        if (_set and (1 shl 1) != 0) {
            result.languageId = languageId
        }
        if (_set and (1 shl 2) != 0) {
            result.msgType = msgType
        }
        if (_set and (1 shl 3) != 0) {
            result.phone = phone
        }
        if (_set and (1 shl 4) != 0) {
            result.regionId = regionId
        }
        if (_set and (1 shl 5) != 0) {
            result.serial = serial
        }
        if (_set and (1 shl 6) != 0) {
            result.sessionId = sessionId
        }
        if (_set and (1 shl 7) != 0) {
            result.termSerial = termSerial
        }
        if (_set and (1 shl 8) != 0) {
            result.time = time
        }
        return result
    }

    /**
     * Every key is written even when its field is null. Whether a null pair actually appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RequestHead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureTags")
        nullableListOfStringAdapter.toJson(writer, value_.featureTags)
        writer.name("languageId")
        nullableStringAdapter.toJson(writer, value_.languageId)
        // msgType goes out under type and termSerial under terminalId, mirroring the names in
        // options.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.msgType)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("regionId")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.name("serial")
        nullableStringAdapter.toJson(writer, value_.serial)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("terminalId")
        nullableStringAdapter.toJson(writer, value_.termSerial)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        // The 22 covers GeneratedJsonAdapter( plus the closing parenthesis. With the 11-character
        // name the buffer is 33, the exact length of the result.
        val capacity: Int = 22 + "RequestHead".length
        val sb: StringBuilder = StringBuilder(capacity)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RequestHead")
        return sb.append(')').toString()
    }
}
