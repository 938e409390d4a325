/*
 * Declares one accessor that returns a value as a String.
 */
package app.keyvalue

interface ValueHolder {
    fun getValue(): String
}
