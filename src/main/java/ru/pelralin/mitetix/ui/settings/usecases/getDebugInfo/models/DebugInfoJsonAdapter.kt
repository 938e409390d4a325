/*
 * Converts DebugInfo to and from JSON with Moshi. Each field goes through an adapter taken from
 * the Moshi instance at construction. Keys are matched by their position in options, and unknown
 * keys are skipped. deviceInfo must be present and non-null, while lastTag may be absent or null.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DebugInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DebugInfo>() {
    /**
     * Order matters: selectName returns 0 for deviceInfo and 1 for lastTag, the values the when
     * branches test.
     */
    private val options = JsonReader.Options.of("deviceInfo", "lastTag")
    private val deviceInfoAdapter: JsonAdapter<DeviceDebugInfo> = moshi.adapter(
        DeviceDebugInfo::class.java,
        emptySet(),
        "deviceInfo"
    )
    private val lastTagAdapter: JsonAdapter<LastNfcTagInfo?> = moshi.adapter(
        LastNfcTagInfo::class.java,
        emptySet(), "lastTag"
    )

    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("DebugInfo"
        ).append(')')
    }

    override fun fromJson(reader: JsonReader): DebugInfo {
        var deviceInfo: DeviceDebugInfo? = null
        var lastTag: LastNfcTagInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as "extra": 5, is dropped together with its value, and
                    // reading goes on.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "deviceInfo": null throws here, while a missing key is caught only
                // after the loop.
                0 -> deviceInfo = deviceInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceInfo", "deviceInfo", reader
                    )

                1 -> lastTag = lastTagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DebugInfo(
            deviceInfo = deviceInfo ?: throw Util.missingProperty(
                "deviceInfo", "deviceInfo", reader
            ),
            lastTag = lastTag
        )
    }

    override fun toJson(writer: JsonWriter, value_: DebugInfo?) {
        if (value_ == null) {
            // A null DebugInfo cannot be written directly; lastTag, by contrast, is written
            // through its adapter even when null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(
            writer,
            value_.deviceInfo
        )
        writer.name("lastTag")
        lastTagAdapter.toJson(
            writer,
            value_.lastTag
        )
        writer.endObject()
    }
}
