/*
 * Holds a delay in milliseconds, zero by default, and an optional region id.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

import java.io.Serializable

class PingServerParams(
    val delayMS: Long = 0,
    val regionId: Long? = null,
) : Serializable
