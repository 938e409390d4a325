/*
 * Wraps an enum constant array as a read-only serializable list. The suppressions let it call
 * AbstractList's index check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package enums

import java.io.Serializable

/**
 * Read-only list view over an enum's constants; lookups use each constant's ordinal.
 */
@OptIn(ExperimentalStdlibApi::class)
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // getOrNull gives null for an ordinal past the array end, and the identity check rejects a
        // slot that holds another constant.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) === element) {
            return ordinal
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
