package ru.pelralin.mitetix.sdk.features.auth.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.auth.domain.AuthRepository

internal interface AuthFeaturesDependency {

    val coreModule : Core
    val authRepository : AuthRepository

    /// Создаём базовый набор зависимостей для фичи при иницилазации SDK
    class Base(
        override val coreModule : Core,
        override val authRepository: AuthRepository
    ) : AuthFeaturesDependency

    /// Если пользователь пытается получить зависимости до инициализации, то кидаем исключение
    class Empty : AuthFeaturesDependency {
        /**
         * Throwing from getters lets Empty be created at any time. The error only shows when a
         * dependency is read before init.
         */
        override val coreModule : Core
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val authRepository : AuthRepository
            get() = throw Exception("AuthRepository is not provided")
    }

}
