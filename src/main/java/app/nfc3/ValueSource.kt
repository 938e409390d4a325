/*
 * Declares a single source of an integer value, read through readValue.
 */
package app.nfc3

interface ValueSource {
    fun readValue(): Int
}
