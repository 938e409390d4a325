/*
 * Drops every character whose code is above 127, keeping only ASCII.
 */
package ru.pelralin.mitetix.sdk.internal.core.utils

fun String.filterNonASCII(): String = this.filter { it.code in 0..127 }
