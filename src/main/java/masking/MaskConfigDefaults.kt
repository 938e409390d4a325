/*
 * Builds a MaskConfig with mask length 4, symbol "*" and no keywords; DEFAULT is the shared
 * factory.
 */
package masking

import maskconfig.MaskConfig

internal val DEFAULT = MaskConfigDefaults()

internal class MaskConfigDefaults: Function0<MaskConfig> {

    override operator fun invoke(): MaskConfig {
        val config = MaskConfig()
        config.maskLength = 4
        config.maskSymbol = "*"
        config.keyWordsForMaskLengthRestrict = emptyList()
        return config
    }
}
