/*
 * Declares the start configuration supplier; Base returns the value it was given.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig

internal interface ProvideStartConfig {
    fun provideStartConfig(): PelraLinMitetixSdkStartConfig
}
