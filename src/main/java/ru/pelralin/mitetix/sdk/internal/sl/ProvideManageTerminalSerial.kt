/*
 * Declares a ManageTerminalSerial supplier; Base builds one from context and start config.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.internal.core.ManageTerminalSerial

internal interface ProvideManageTerminalSerial {
    fun provideManageTerminalSerial(): ManageTerminalSerial
}
