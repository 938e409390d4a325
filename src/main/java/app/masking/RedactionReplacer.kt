/*
 * Acts as a one-argument lambda with two behaviours chosen by tag. The tag 0 form is a regex
 * replacement callback. It reads the text after the key and trims it. It removes one pair of
 * surrounding quotes, has the owner's SensitiveDataMasker mask the value with the key description,
 * and puts the masked value back after the key. The tag 1 form only calls collect on its
 * TypeCollector and returns null.
 */
package app.masking

import kotlin.jvm.internal.Lambda
import masking.SensitiveDataMasker
import scopes.TypeScope
import typing.TypeCollector
import typing.TypeSource

class RedactionReplacer : Lambda<Any?>, (Any?) -> Any? {
    val tag: Int
    val source: Any?
    val extra: Any?
    val owner: Any?

    override fun invoke(args: Any?): Any? {
        when (tag) {
            1 -> {
                (source as TypeCollector).collect()
                return null
            }
            else -> {
                val match: MatchResult = args as MatchResult
                val matchedText: String = match.value
                // If the key is absent, substringAfter returns the whole match. Example: key pin:
                // with match pin: "1234" gives trimmed "1234" with its quotes.
                val trimmed: String = matchedText.substringAfter(source as String, matchedText).trim()
                val cleaned: String
                // Quotes are removed only when both ends carry one, so a single " is left as it
                // is.
                if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
                    cleaned = trimmed.substring(1, trimmed.length - 1)
                } else {
                    cleaned = trimmed
                }
                val masked: String = ((owner as com.bumptech.glide.load.engine.bitmap_recycle.c_2).a_4 as SensitiveDataMasker)
                    .mask(cleaned, extra as String)
                // Every occurrence of the cleaned value after the key is replaced; the key itself is
                // kept as it is.
                val keyIndex: Int = matchedText.indexOf(source as String)
                // When the key is not found, keyEnd is 0, so the replacement covers the whole
                // match.
                val keyEnd: Int = if (keyIndex < 0) 0 else keyIndex + (source as String).length
                return matchedText.substring(0, keyEnd) + matchedText.substring(keyEnd).replace(cleaned, masked)
            }
        }
    }

    constructor(key: String, masker: com.bumptech.glide.load.engine.bitmap_recycle.c_2, keyDescription: String) : super(1) {
        this.tag = 0
        this.source = key
        this.owner = masker
        this.extra = keyDescription
    }

    constructor(loader: List<*>, canonicalTypes: TypeScope, javaTypeKey: TypeSource, jsonWriter: TypeCollector, isRetainSafetyReferences: Boolean) : super(1) {
        this.tag = 1
        this.source = jsonWriter
        this.extra = loader
        this.owner = canonicalTypes
    }
}
