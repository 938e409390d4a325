package ru.pelralin.mitetix.sdk.configuration

import androidx.annotation.IntRange
import ru.pelralin.mitetix.sdk.internal.configuration.PelraLinSdkConfigurationChangedCallback

object PelraLinMitetixSdkRuntimeConfig {
    /**
     * Holds a single listener; until subscribe is called, changes go to the Empty instance, so
     * earlier switches reach no subscriber.
     */
    private var configurationChangedCallback: PelraLinSdkConfigurationChangedCallback =
        PelraLinSdkConfigurationChangedCallback.Empty()

    /** Максимальное количество повторных отправок запроса (0 - 15) */
    private var maxRequestRetry: Long = 0

    /** Задержка перед повторной отправкой запроса (2000 - 30000), мс */
    internal var delayAfterRetryRequestMS: Long = 2000
        private set

    /** Включить экспериментальные фичи */
    private var enableExperimentalFeatures: Boolean = false

    /**
     * Сменить максимальное количество повторных отправок запроса
     * @param value от 0 до 15
     */
    @Suppress("MagicNumber")
    fun changeMaxRequestRetry(@IntRange(0, 15) value: Long) {
        maxRequestRetry = value
    }

    /**
     * Сменить время задержки последующей отправки запроса
     * @param value от 2000 до 30000 мс
     */
    @Suppress("MagicNumber")
    fun changeDelayAfterRetryRequestMS(@IntRange(2000, 30000) value: Long) {
        delayAfterRetryRequestMS = value
    }

    /**
     * Conversion is exact within the documented 0..15 range.
     */
    internal val maxRequestRetryCount: Int
        get() = maxRequestRetry.toInt()

    internal fun enableExperimentalFeatures(): Boolean = enableExperimentalFeatures

    /**
     * Переключиться между базовыми и экспериментальными фичами
     * @param enable включить экспериментальные фичи
     */
    fun switchToExperimentalFeatures(enable: Boolean) {
        // Passing the current value is a no-op, so the callback fires only on an actual change.
        if (enableExperimentalFeatures == enable) return
        enableExperimentalFeatures = enable
        configurationChangedCallback.changedExperimentalFeatures(enable)
    }

    /** Подписаться на изменения */
    internal fun subscribe(callback: PelraLinSdkConfigurationChangedCallback) {
        // Replaces any earlier subscriber rather than adding to it.
        configurationChangedCallback = callback
    }
}
