package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.MifareSettings

class MifareSettingsImpl(private val tag: MifareClassic) : MifareSettings {

    private val className = ViewUtils.simpleClassName(this)

    var timeout: Int
        get() {
            val logPrefix = "$className.getTimeout"
            Logger.debug("$logPrefix call")

            val result = runCatching { tag.timeout }
                .onSuccess { Logger.debug("$logPrefix completed | timeout:$it") }
                .onFailure { Logger.error(logPrefix, it) }

            // A failed read yields 0, which callers cannot tell apart from a real timeout of 0.
            return result.getOrDefault(0)
        }
        set(value) {
            val logPrefix = "$className.setTimeout"
            Logger.debug("$logPrefix call")

            // Errors are only logged; the caller gets no signal that the timeout was not applied.
            runCatching { tag.timeout = value }
                .onSuccess { Logger.debug("$logPrefix completed") }
                .onFailure { Logger.error(logPrefix, it) }
        }
}
