/*
 * Declares a ManageLocale supplier; Base builds one per call from context resources.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.internal.core.ManageLocale

internal interface ProvideManageLocale {
    fun provideManageLocale(): ManageLocale
}
