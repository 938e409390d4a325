/*
 * Masks a sensitive value using a default MaskConfig that is built lazily, which the configurer
 * can adjust.
 */
package masking

import app.config.MaskConfigurer

internal class SensitiveDataMasker(private val configurer: MaskConfigurer) {
    private val configLazy = lazy(DEFAULT)

    fun mask(sensitiveValue: String, text: String): String {
        // Blank values are returned unchanged, with no masking.
        if (sensitiveValue.isBlank()) return sensitiveValue

        val config = configLazy.value
        // The configurer runs on every call against the same cached config, so its changes carry
        // over.
        configurer.invoke(config)

        val maskLength = config.maskLength
        val maskChar = config.maskSymbol
        val protectedIdentifiers = config.keyWordsForMaskLengthRestrict

        // A keyword found in text gives a fixed mask, for example "****" with the defaults.
        // Otherwise the mask has one symbol per character of the value.
        return if (protectedIdentifiers.any { it in text }) {
            maskChar.repeat(maskLength)
        } else {
            maskChar.repeat(sensitiveValue.length)
        }
    }
}
