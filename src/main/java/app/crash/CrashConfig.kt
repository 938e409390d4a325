/*
 * Resolves crash reporting settings from nullable builder values, where null means the default of
 * true.
 */
package app.crash

import core.TracerConfig
import features.FeatureKey

import ru.ok.tracer.minidump.Minidump

class CrashConfig(builder: Callbacks) : TracerConfig {

    @JvmField val enabled: Boolean
    @JvmField val minidumpAvailable: Boolean
    @JvmField val uploadEnabled: Boolean
    @JvmField val limit: Int
    @JvmField val bufferSize: Int

    override val metrics: FeatureKey
        get() = CrashFeature.KEY

    init {
        val isEnabled = builder.enabled ?: true
        enabled = isEnabled

        val minidumpAllowed = builder.minidump ?: true
        // Minidump support needs both permission and a loadable Minidump class; a load failure is
        // rethrown only when minidump was explicitly set to true, while a null setting just turns
        // the feature off.
        minidumpAvailable = if (minidumpAllowed) {
            try {
                // Fails when the Minidump class cannot be initialized
                Minidump.c
                true
            } catch (throwable: Throwable) {
                if (builder.minidump == true) {
                    throw throwable
                }
                false
            }
        } else {
            false
        }

        uploadEnabled = builder.upload ?: true
        limit = 10
        bufferSize = 64 * 1024
    }
}
