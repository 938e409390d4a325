/*
 * Declares a ManageDate supplier; Base builds one per call with fresh ManageLocale.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.internal.core.ManageDate

internal interface ProvideManageDate {
    fun provideManageDate(): ManageDate
}
