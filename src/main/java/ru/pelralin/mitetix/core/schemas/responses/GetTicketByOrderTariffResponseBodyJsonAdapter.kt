/*
 * Reads and writes GetTicketByOrderTariffResponseBody as a JSON object whose single known key is
 * service. fromJson skips other keys and reads service through the CardAvailableService adapter. A
 * one-bit mask records whether service appeared, which chooses between the direct constructor and
 * the cached default-argument constructor. toJson writes service, which may be null.
 */
package ru.pelralin.mitetix.core.schemas.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import java.lang.reflect.Constructor

@Suppress("unused", "unchecked", "UNCHECKED_CAST", "DEPRECATED_IDENTITY_EQUALS", "FINAL_UPPER_BOUND")
class GetTicketByOrderTariffResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTicketByOrderTariffResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "service",
    )

    private val nullableCardAvailableServiceAdapter: JsonAdapter<CardAvailableService?> =
        moshi.adapter<CardAvailableService?>(
            CardAvailableService::class.java,
            emptySet(),
            "service",
        )

    /**
     * Looked up by reflection only when service is absent, then reused; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetTicketByOrderTariffResponseBody>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetTicketByOrderTariffResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetTicketByOrderTariffResponseBody {
        var service: CardAvailableService? = null

        // Bit 0 stays set until service is read, even if its value is JSON null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, since selectName does not consume
                    // an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    service = nullableCardAvailableServiceAdapter.fromJson(reader)

                    mask = mask and (1.inv())
                }
            }
        }

        reader.endObject()

        // -1 with bit 0 cleared is -2, meaning service was present.
        if (mask == -2) {
            return GetTicketByOrderTariffResponseBody(
                service = service,
            )
        } else {
            // Input {} leaves the mask at -1, so the default constructor receives a null service,
            // the mask and the trailing null marker.
            val localConstructor: Constructor<GetTicketByOrderTariffResponseBody> = this.constructorRef
                ?: GetTicketByOrderTariffResponseBody::class.java.getDeclaredConstructor(
                    CardAvailableService::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                service,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetTicketByOrderTariffResponseBody?,
    ) {
        // A null body throws here; nullSafe() turns it into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("service")
        this.nullableCardAvailableServiceAdapter.toJson(writer, value.service)

        writer.endObject()
    }
}
