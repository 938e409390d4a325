/*
 * Keeps only characters with codes 0 through 127, so "héllo" becomes "hllo".
 */
package ru.pelralin.mitetix.sdk.core.utils

internal fun String.filterNonASCII(): String {
    val sb = StringBuilder()
    for (i in 0 until this.length) {
        val c= this[i]
        if (c.code in 0..127) {
            sb.append(c)
        }
    }
    return sb.toString()
}
