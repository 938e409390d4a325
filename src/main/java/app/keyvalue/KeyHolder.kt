/*
 * Declares one accessor that returns a key as a String.
 */
package app.keyvalue

interface KeyHolder {
    fun getKey(): String
}
