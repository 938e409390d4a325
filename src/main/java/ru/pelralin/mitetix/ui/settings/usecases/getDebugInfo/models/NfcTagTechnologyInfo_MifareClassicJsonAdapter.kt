/*
 * Converts NfcTagTechnologyInfo.MifareClassic to and from a JSON object with four integer fields:
 * type, size, sectorCount and blockCount. fromJson reads the object in one pass. It matches each
 * name against a fixed option list, decodes the value through one shared Int adapter, and builds
 * the model only after the closing brace. toJson writes the same four names in a fixed order. A
 * JSON null or a missing key for any field is an error, never a default.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NfcTagTechnologyInfo_MifareClassicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcTagTechnologyInfo.MifareClassic>() {
    /**
     * Order matters here, because selectName returns the index of the matched name: type is 0,
     * size 1, sectorCount 2 and blockCount 3. The when branches in fromJson must use the same
     * numbering.
     */
    private val mifareClassicOptions: JsonReader.Options = JsonReader.Options.of(
        "type",
        "size",
        "sectorCount",
        "blockCount"
    )

    /**
     * This one adapter, obtained once per instance, decodes and encodes all four fields, even
     * though it is requested with the name type.
     */
    private val mifareClassicIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "type"
    )

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): NfcTagTechnologyInfo.MifareClassic {
        // Each local stays null until its key is read, so the end of the method can tell that a
        // key never appeared. If a key occurs twice, the later value overwrites the earlier one.
        var type: Int? = null
        var size: Int? = null
        var sectorCount: Int? = null
        var blockCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(mifareClassicOptions)) {
                // An explicit JSON null throws unexpectedNull at once, naming the field, instead
                // of leaving the local unset.
                0 -> type = mifareClassicIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> size = mifareClassicIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "size", "size", reader
                )

                2 -> sectorCount = mifareClassicIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sectorCount", "sectorCount", reader
                )

                3 -> blockCount = mifareClassicIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "blockCount", "blockCount", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come before the checks below, so the reader has consumed the whole object
        // even when no error follows.
        reader.endObject()
        // Any local still null throws missingProperty. For example,
        // {"type":1,"size":2,"sectorCount":3} fails on blockCount, while an extra key such as
        // "note" was already skipped and has no effect.
        return NfcTagTechnologyInfo.MifareClassic(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            sectorCount = sectorCount ?: throw Util.missingProperty("sectorCount", "sectorCount", reader),
            blockCount = blockCount ?: throw Util.missingProperty("blockCount", "blockCount", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NfcTagTechnologyInfo.MifareClassic?
    ) {
        // A null value is rejected outright; to write nullable values, callers must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        mifareClassicIntAdapter.toJson(writer, value_.type)
        writer.name("size")
        mifareClassicIntAdapter.toJson(writer, value_.size)
        writer.name("sectorCount")
        mifareClassicIntAdapter.toJson(writer, value_.sectorCount)
        writer.name("blockCount")
        mifareClassicIntAdapter.toJson(writer, value_.blockCount)
        writer.endObject()
    }

    /**
     * The capacity of 56 is the exact length of the result: 21 characters of prefix, 34 for the
     * qualified name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NfcTagTechnologyInfo.MifareClassic")
        append(')')
    }
}
