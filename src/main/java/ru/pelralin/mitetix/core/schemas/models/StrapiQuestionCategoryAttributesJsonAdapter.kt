/*
 * Converts StrapiQuestionCategoryAttributes to and from a flat JSON object whose five keys are
 * createdAt, icon, name, publishedAt and updatedAt, each a string or null. fromJson reads every
 * key into a local value plus a presence flag, then builds a fresh object and copies over only the
 * keys that appeared. toJson writes all five keys in a fixed order. Both directions share one
 * string adapter, taken from the Moshi instance given to the constructor, and null values are
 * handed to it rather than skipped.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StrapiQuestionCategoryAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrapiQuestionCategoryAttributes>() {
    /**
     * These names define the indices that selectName returns, and their order must match the when
     * branches in fromJson. Reordering them, or inserting a name without renumbering the branches,
     * sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt",
        "icon",
        "name",
        "publishedAt",
        "updatedAt",
    )

    /**
     * One adapter serves all five string fields. The createdAt label only names the first of them
     * when the adapter lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "createdAt",
    )

    public override fun toJson(writer: JsonWriter, value: StrapiQuestionCategoryAttributes?): Unit {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("publishedAt")
        nullableStringAdapter.toJson(writer, value.publishedAt)

        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.endObject()
    }

    /**
     * The capacity of 54 is 21 characters of prefix, 32 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("StrapiQuestionCategoryAttributes").append(')')
    }

    public override fun fromJson(reader: JsonReader): StrapiQuestionCategoryAttributes {
        var createdAt: String? = null
        var icon: String? = null
        var name: String? = null
        var publishedAt: String? = null
        var updatedAt: String? = null
        // The flags tell an absent key apart from an explicit JSON null. Both leave the local
        // value null, but only a key that is present overwrites the new object's default.
        var createdAt_set: Boolean = false
        var icon_set: Boolean = false
        var name_set: Boolean = false
        var publishedAt_set: Boolean = false
        var updatedAt_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and selectName leaves that name unread, so the key and its
            // value are skipped, even when the value is a nested object or array. If a key is
            // repeated, each occurrence overwrites the earlier one, so the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAt_set = true
                }

                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    icon_set = true
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }

                3 -> {
                    publishedAt = nullableStringAdapter.fromJson(reader)
                    publishedAt_set = true
                }

                4 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAt_set = true
                }
            }
        }
        reader.endObject()
        val result: StrapiQuestionCategoryAttributes = StrapiQuestionCategoryAttributes()
        if (createdAt_set) {
            result.createdAt = createdAt
        }

        if (icon_set) {
            result.icon = icon
        }

        if (name_set) {
            result.name = name
        }

        if (publishedAt_set) {
            result.publishedAt = publishedAt
        }

        if (updatedAt_set) {
            result.updatedAt = updatedAt
        }

        return result
    }
}
