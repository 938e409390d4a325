package maskconfig

/**
 * How sensitive values are masked: [maskSymbol] repeated over the value, or [maskLength] times when
 * the text holds one of [keyWordsForMaskLengthRestrict].
 */
class MaskConfig {
    var maskLength: Int = 0
    var maskSymbol: String = "*"
    var keyWordsForMaskLengthRestrict: List<String> = emptyList()
}
