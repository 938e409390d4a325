package app.config

import maskconfig.MaskConfig

/**
 * Adjusts the mask configuration before a value is masked.
 */
fun interface MaskConfigurer {
    operator fun invoke(config: MaskConfig)
}
