/*
 * Converts DeviceDebugInfo to and from a JSON object with Moshi, using three string members and
 * seven boolean members. fromJson reads members in any order into local nullable slots, choosing a
 * branch by the index that selectName returns against the options table. It builds the object only
 * once every slot is filled and throws otherwise. toJson writes all ten members back in the
 * options order. The two delegate adapters are looked up once from the Moshi instance at
 * construction and shared across all calls.
 */
package ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDebugInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceDebugInfo>() {
    /**
     * Positions in this table are the indexes matched by the when branches in fromJson, so
     * reordering or inserting a name means renumbering those branches; e.g. "os" is index 1 and
     * lands in the os slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device",
        "os",
        "deviceSerial",
        "isAvailableNfcAdapter",
        "isEnabledNfcAdapter",
        "isSupportedMifare",
        "isSupportedMifareClassic",
        "isBroadcomBcm2079Chip",
        "isNxpChipPn544",
        "isBroadcomBrcmChip"
    )

    /**
     * One string adapter serves device, os and deviceSerial; the last argument only labels the
     * field in Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")
    /**
     * Requested for the primitive boolean type and shared by all seven flag members.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailableNfcAdapter")

    override fun fromJson(reader: JsonReader): DeviceDebugInfo {
        // All slots start null, meaning "not seen yet"; the constructor call at the end relies on
        // this to detect absent members.
        var device: String? = null
        var os: String? = null
        var deviceSerial: String? = null
        var isAvailableNfcAdapter: Boolean? = null
        var isEnabledNfcAdapter: Boolean? = null
        var isSupportedMifare: Boolean? = null
        var isSupportedMifareClassic: Boolean? = null
        var isBroadcomBcm2079Chip: Boolean? = null
        var isNxpChipPn544: Boolean? = null
        var isBroadcomBrcmChip: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected with a JsonDataException naming the member and the
                // reader path; a repeated member simply overwrites the earlier value.
                0 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                2 -> deviceSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceSerial", "deviceSerial", reader)
                3 -> isAvailableNfcAdapter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailableNfcAdapter", "isAvailableNfcAdapter", reader)
                4 -> isEnabledNfcAdapter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabledNfcAdapter", "isEnabledNfcAdapter", reader)
                5 -> isSupportedMifare = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupportedMifare", "isSupportedMifare", reader)
                6 -> isSupportedMifareClassic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupportedMifareClassic", "isSupportedMifareClassic", reader)
                7 -> isBroadcomBcm2079Chip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBroadcomBcm2079Chip", "isBroadcomBcm2079Chip", reader)
                8 -> isNxpChipPn544 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNxpChipPn544", "isNxpChipPn544", reader)
                9 -> isBroadcomBrcmChip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBroadcomBrcmChip", "isBroadcomBrcmChip", reader)
            }
        }
        reader.endObject()

        // Any slot still null means that member never appeared; the checks run in argument order,
        // so an empty object {} fails on "device" first.
        return DeviceDebugInfo(
            device = device ?: throw Util.missingProperty("device", "device", reader),
            os = os ?: throw Util.missingProperty("os", "os", reader),
            deviceSerial = deviceSerial ?: throw Util.missingProperty("deviceSerial", "deviceSerial", reader),
            isAvailableNfcAdapter = isAvailableNfcAdapter ?: throw Util.missingProperty("isAvailableNfcAdapter", "isAvailableNfcAdapter", reader),
            isEnabledNfcAdapter = isEnabledNfcAdapter ?: throw Util.missingProperty("isEnabledNfcAdapter", "isEnabledNfcAdapter", reader),
            isSupportedMifare = isSupportedMifare ?: throw Util.missingProperty("isSupportedMifare", "isSupportedMifare", reader),
            isSupportedMifareClassic = isSupportedMifareClassic ?: throw Util.missingProperty("isSupportedMifareClassic", "isSupportedMifareClassic", reader),
            isBroadcomBcm2079Chip = isBroadcomBcm2079Chip ?: throw Util.missingProperty("isBroadcomBcm2079Chip", "isBroadcomBcm2079Chip", reader),
            isNxpChipPn544 = isNxpChipPn544 ?: throw Util.missingProperty("isNxpChipPn544", "isNxpChipPn544", reader),
            isBroadcomBrcmChip = isBroadcomBrcmChip ?: throw Util.missingProperty("isBroadcomBrcmChip", "isBroadcomBrcmChip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceDebugInfo?) {
        // value is nullable only because of the JsonAdapter signature; a null must be handled by a
        // nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are written in the same fixed order as the options table, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("os")
        stringAdapter.toJson(writer, value.os)
        writer.name("deviceSerial")
        stringAdapter.toJson(writer, value.deviceSerial)
        writer.name("isAvailableNfcAdapter")
        booleanAdapter.toJson(writer, value.isAvailableNfcAdapter)
        writer.name("isEnabledNfcAdapter")
        booleanAdapter.toJson(writer, value.isEnabledNfcAdapter)
        writer.name("isSupportedMifare")
        booleanAdapter.toJson(writer, value.isSupportedMifare)
        writer.name("isSupportedMifareClassic")
        booleanAdapter.toJson(writer, value.isSupportedMifareClassic)
        writer.name("isBroadcomBcm2079Chip")
        booleanAdapter.toJson(writer, value.isBroadcomBcm2079Chip)
        writer.name("isNxpChipPn544")
        booleanAdapter.toJson(writer, value.isNxpChipPn544)
        writer.name("isBroadcomBrcmChip")
        booleanAdapter.toJson(writer, value.isBroadcomBrcmChip)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeviceDebugInfo)"
}
