/*
 * Wraps Android Resources so string lookups can be swapped out behind an interface.
 */
package ru.pelralin.mitetix.sdk.internal.core

import android.content.res.Resources

internal interface ManageResource {

    class Base(private val resources: Resources) : ManageResource {
        override fun getString(id: Int): String {
            return resources.getString(id)
        }

        override fun getString(id: Int, args: Any): String {
            // args is passed as one format argument, so it fills only the first placeholder.
            return resources.getString(id, args)
        }
    }

    fun getString(id: Int): String

    fun getString(id: Int, args: Any): String
}
