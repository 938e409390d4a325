/*
 * Holds log formatting settings: values and keys to mask, keywords limiting mask length, maximum
 * message length, mask symbol and restricted mask length.
 */
package app.logging

data class LoggerFormatterConfig(
	val maskedValues: List<String>,
	val maskedValueKeys: List<String>,
	val keyWordsForMaskLengthRestrict: List<String>,
	val maxMessageLength: Int,
	val maskSymbol: String,
	val restrictedMaskLength: Int,
) {
	/**
	 * Lists all six fields in declaration order after a fixed prefix.
	 */
	override fun toString(): String {
		return "QSLoggerFormatterConfig(maskedValues=" + maskedValues + ", maskedValueKeys=" + maskedValueKeys +
			", keyWordsForMaskLengthRestrict=" + keyWordsForMaskLengthRestrict + ", maxMessageLength=" + maxMessageLength +
			", maskSymbol=" + maskSymbol + ", restrictedMaskLength=" + restrictedMaskLength + ')'
	}
}
