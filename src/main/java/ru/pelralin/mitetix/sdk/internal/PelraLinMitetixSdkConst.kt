/*
 * Holds the SDK version string as a compile-time constant.
 */
package ru.pelralin.mitetix.sdk.internal

internal object PelraLinMitetixSdkConst {

    const val VERSION = "1.0.0"
}
