/*
 * Converts CardStatusRequestBody to and from JSON. fromJson reads sectors, multiple and tags
 * through nullable delegate adapters and records in a bit mask which keys appeared. When all three
 * appeared it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * default-arguments constructor, looked up once and cached, so absent fields take their declared
 * defaults. toJson writes the three fields in a fixed order, and msgType is not part of the JSON.
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.pelralin.mitetix.core.schemas.models.CardSectorRead

/**
 * Moshi locates this adapter by its name and its Moshi-taking constructor, not through direct
 * references.
 */
@Suppress("unused")
public class CardStatusRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardStatusRequestBody>() {

    /**
     * The position of each name is the index selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "sectors",
        "multiple",
        "tags",
    )
    private val nullableListOfCardSectorReadAdapter = moshi.adapter<List<CardSectorRead>?>(
        Types.newParameterizedType(
            List::class.java,
            CardSectorRead::class.java,
        ),
        emptySet(),
        "sectors",
    )
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "multiple",
    )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "tags",
    )

    /**
     * Cached synthetic constructor; volatile so a value stored by one thread is seen by others,
     * though racing first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<CardStatusRequestBody>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(CardStatusRequestBody)"

    override fun fromJson(reader: JsonReader): CardStatusRequestBody {
        // The mask starts with every bit set; bit i is cleared when field i is read (sectors 0,
        // multiple 1, tags 2).
        var sectors = null as List<CardSectorRead>?
        var multiple = null as Boolean?
        var tags = null as List<String>?
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sectors = nullableListOfCardSectorReadAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    multiple = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: call the primary constructor directly
        return if (mask == 0xfffffff8.toInt()) {
            // msgType is not a constructor parameter, so it keeps its "cl_status" default in both
            // branches.
            CardStatusRequestBody(
                sectors = sectors,
                multiple = multiple,
                tags = tags,
            )
        } else {
            // The signature is the three parameters plus the int mask and marker that Kotlin adds
            // for default arguments; a changed parameter list makes this lookup throw at runtime.
            val localConstructor =
                this.constructorRef ?: CardStatusRequestBody::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set mask bits select defaults: with only "tags" present the mask is -1 and not 4,
            // that is 0xfffffffb, so sectors and multiple fall back to null; the trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                sectors,
                multiple,
                tags,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardStatusRequestBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("sectors")
        nullableListOfCardSectorReadAdapter.toJson(
            writer,
            value_.sectors,
        )
        writer.name("multiple")
        nullableBooleanAdapter.toJson(
            writer,
            value_.multiple,
        )
        writer.name("tags")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.tags,
        )
        writer.endObject()
    }
}
