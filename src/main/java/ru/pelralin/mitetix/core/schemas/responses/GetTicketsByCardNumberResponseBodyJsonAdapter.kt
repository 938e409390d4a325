/*
 * Reads and writes GetTicketsByCardNumberResponseBody as a JSON object with one known key,
 * availableServices. Its value is a list of CardAvailableService, handled by a list adapter
 * obtained from Moshi. fromJson ignores other keys and records in a mask whether availableServices
 * was read, which decides between the plain constructor and the cached default-argument
 * constructor. toJson writes the single key.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import java.lang.reflect.Constructor

@Suppress("unused", "unchecked", "UNCHECKED_CAST", "DEPRECATED_IDENTITY_EQUALS", "FINAL_UPPER_BOUND")
class GetTicketsByCardNumberResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTicketsByCardNumberResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableServices",
    )

    /**
     * The parameterized List type lets Moshi look up the element adapter for CardAvailableService.
     */
    private val nullableListOfCardAvailableServiceAdapter:
            JsonAdapter<List<CardAvailableService>?> = moshi.adapter<List<CardAvailableService>?>(
        Types.newParameterizedType(List::class.java, CardAvailableService::class.java),
        emptySet(),
        "availableServices",
    )

    @Volatile
    private var constructorRef: Constructor<GetTicketsByCardNumberResponseBody>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetTicketsByCardNumberResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetTicketsByCardNumberResponseBody {
        var availableServices: List<CardAvailableService>? = null

        // Bit 0 is cleared once availableServices is read, whether its value is an array or null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    availableServices = nullableListOfCardAvailableServiceAdapter.fromJson(reader)

                    mask = mask and (1.inv())
                }
            }
        }

        reader.endObject()

        // -2 means availableServices appeared, so the primary constructor is used.
        if (mask == -2) {
            return GetTicketsByCardNumberResponseBody(
                availableServices = availableServices,
            )
        } else {
            // A body without availableServices, such as {}, keeps the mask at -1 and comes here.
            // The reflective constructor takes the list, the Int mask and a marker, and the set
            // bit makes availableServices default to null.
            val localConstructor: Constructor<GetTicketsByCardNumberResponseBody> = this.constructorRef
                ?: GetTicketsByCardNumberResponseBody::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                availableServices,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetTicketsByCardNumberResponseBody?,
    ) {
        // A null body throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("availableServices")
        this.nullableListOfCardAvailableServiceAdapter.toJson(
            writer,
            value.availableServices
        )

        writer.endObject()
    }
}
