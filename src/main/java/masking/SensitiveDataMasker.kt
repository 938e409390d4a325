package masking

import app.config.MaskConfigurer

internal class SensitiveDataMasker(private val configurer: MaskConfigurer) {
    private val configLazy = lazy(DEFAULT)

    fun mask(sensitiveValue: String, text: String): String {
        // Blank values are returned unmasked.
        if (sensitiveValue.isBlank()) return sensitiveValue

        val maskV = configLazy.value
        // The configurer changes the one cached config on every call.
        configurer.invoke(maskV)

        val showSuffix = maskV.maskLength
        val maskChar = maskV.maskSymbol
        val protectedIdentifiers = maskV.keyWordsForMaskLengthRestrict

        // A keyword match gives fixed length, e.g. "****", hiding the value's length.
        return if (protectedIdentifiers.any { it in text }) {
            maskChar.repeat(showSuffix)
        } else {
            maskChar.repeat(sensitiveValue.length)
        }
    }
}
