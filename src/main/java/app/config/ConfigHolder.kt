/*
 * Holds two values built lazily from a TracerConfig; each dispatcher runs only on the first read
 * of its property.
 */
package app.config

import com.google.gson.internal.g

import tracer.TracerConfig

class ConfigHolder(
    config: TracerConfig,
    constructorConstructor: g,
) {
    @JvmField
    val settingsLazy: Lazy<Any?> = lazy(LazyDispatcher(config, 0))

    @JvmField
    val adapterLazy: Lazy<Any?> = lazy(HolderDispatcher(config, this, constructorConstructor, 0))
}
