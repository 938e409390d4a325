/*
 * Declares a ManageResource supplier; Base wraps context resources anew each call.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import ru.pelralin.mitetix.sdk.internal.core.ManageResource

internal interface ProvideManageResource {
    fun provideManageResource(): ManageResource
}
