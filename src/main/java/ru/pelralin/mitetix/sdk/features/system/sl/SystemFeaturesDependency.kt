/*
 * Sealed holder of the system repository in two states: Base carries real instances, while Empty
 * throws an Exception whenever its repository getter is read, so use before initialization fails
 * at once.
 */
package ru.pelralin.mitetix.sdk.features.system.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.system.domain.SystemRepository

sealed interface SystemFeaturesDependency {
    val systemRepository: SystemRepository

    class Base(
        private val coreModule: Core,
        override val systemRepository: SystemRepository,
    ): SystemFeaturesDependency

    class Empty: SystemFeaturesDependency {
        override val systemRepository: SystemRepository
            get() = throw Exception("SystemRepository is not provided")
    }
}
