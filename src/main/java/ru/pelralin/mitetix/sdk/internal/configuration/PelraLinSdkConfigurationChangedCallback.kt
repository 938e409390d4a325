/*
 * A single-method callback that reports when the experimental-features setting turns on or off.
 */
package ru.pelralin.mitetix.sdk.internal.configuration

internal fun interface PelraLinSdkConfigurationChangedCallback {

    /**
     * A no-op implementation for callers that need no reaction.
     */
    class Empty: PelraLinSdkConfigurationChangedCallback {
        override fun changedExperimentalFeatures(enable: Boolean) { }
    }

    fun changedExperimentalFeatures(enable: Boolean)
}
