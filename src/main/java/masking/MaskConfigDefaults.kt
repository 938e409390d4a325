package masking

import maskconfig.MaskConfig

internal val DEFAULT = MaskConfigDefaults()

internal class MaskConfigDefaults: Function0<MaskConfig> {

    override operator fun invoke(): MaskConfig {
        val maskV = MaskConfig()
        // Empty keywords mean every value is masked at full length.
        maskV.maskLength = 4
        maskV.maskSymbol = "*"
        maskV.keyWordsForMaskLengthRestrict = emptyList()
        return maskV
    }
}
