/*
 * Converts GetCardTariffsResponse to and from JSON with Moshi. It reads only the "tariff" key and
 * skips every other key with its value. fromJson records in a bit mask whether "tariff" was seen.
 * If it was, fromJson calls the one-argument constructor. If not, it looks up the Kotlin defaults
 * constructor by reflection, caches it in constructorRef, and passes the mask so the class's own
 * default is used. toJson always writes the "tariff" key and hands the list to a nested adapter.
 */
package ru.pelralin.mitetix.sdk.features.card.data.model.response

import adapterutils.AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import typeutils.Types

internal class GetCardTariffsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCardTariffsResponse>() {
    /**
     * Volatile makes a constructor cached by one thread visible to other threads. If two threads
     * race, each looks up the same constructor and stores it, which does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<GetCardTariffsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("tariff")

    /**
     * The element adapter comes from the Moshi instance, so QuariVexResponse is converted by
     * whatever adapter that Moshi has for it.
     */
    private val nullableListOfQuariVexResponseAdapter: JsonAdapter<List<QuariVexResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, QuariVexResponse::class.java),
        emptySet(),
        "tariff"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetCardTariffsResponse)"

    override fun fromJson(reader: JsonReader): GetCardTariffsResponse {
        var tariff: List<QuariVexResponse>? = null
        // A set bit means the parameter was absent and its default value is used
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "tariff" and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    tariff = nullableListOfQuariVexResponseAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask starts at -1, with all bits set. Reading "tariff" clears bit 0 and leaves -2,
        // so the plain constructor runs. A JSON null for "tariff" also clears the bit, so null is
        // passed instead of the default. If the key is missing, the mask stays -1 and the
        // reflective path is taken.
        if (mask == -2) {
            return GetCardTariffsResponse(tariff)
        }
        val localConstructor = constructorRef ?: GetCardTariffsResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The final null fills the default-constructor marker parameter.
        return localConstructor.newInstance(tariff, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: GetCardTariffsResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tariff")
        nullableListOfQuariVexResponseAdapter.toJson(writer, value.tariff)
        writer.endObject()
    }
}
