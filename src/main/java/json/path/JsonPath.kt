/*
 * The constructor decides which fields mean what. push and the array chain serve non-2 kinds, and
 * only kind 2 renders through buildPath.
 */
package json.path

import android.util.Log
import app.modes.LevelCode
import app.modes.PathElement
import sentinel.MissingValue

/**
 * Depending on [kind], holds a log tag together with its lowest loggable level, a chain of
 * five-slot arrays, or a JSON path made of descriptors and indices.
 */
class JsonPath {

    val kind: Int

    var segments: Any? = null

    var indices: Any? = null

    var size: Int = 0

    constructor(tag: String, ss: Array<String>) {

        this.kind = 0
        val length = ss.size
        // For ss of "a" and "b" this yields "[a,b] ": the comma check reads the builder's length,
        // which exceeds 1 only after the first element.
        this.indices = if (length == 0) "" else
            StringBuilder().apply {

                append('[')

                for (i in 0 until length) {

                    val s = ss[i]

                    if (this.length > 1) {
                        append(",")
                    }
                    append(s)
                }
                append("] ")
            }.toString()
        this.segments = tag

        val length1 = tag.length

        if (length1 > 23) {

            throw IllegalArgumentException(
                String.format(
                    "tag \"%s\" is longer than the %d character maximum",
                    tag,
                    23
                )
            )
        }

        // Lowest enabled log level for the tag, or 8 when none is enabled.
        var i = 2

        // For a tag loggable from level 4 upward, checks at 2 and 3 fail and size becomes 4.
        while (i <= 7 && !Log.isLoggable(segments as String?, i)) {

            i++
        }

        this.size = i
    }

    constructor(kind: Int) {

        this.kind = kind
        // Kind 2 gets no arrays, yet buildPath needs segments as an array and indices as an
        // IntArray, so both must be assigned before toString.
        if (kind != 2) {

            this.segments = arrayOfNulls<Any>(5)
            // segments keeps the head of the chain while indices follows the tail array that push
            // writes into.
            this.indices = this.segments
        }
    }

    fun push(value: Any?) {

        val filled = this.size

        // Slot 4 holds the link to the next array, so each array stores four values; the fifth
        // push links a new array and writes at its index 0.
        if (filled == 4) {

            val array = arrayOfNulls<Any>(5)

            (this.indices as Array<Any?>)[4] = array

            this.indices = array

            this.size = 0
        }

        (this.indices as Array<Any?>)[this.size] = value

        this.size++
    }

    fun buildPath(): String {

        val sb = StringBuilder("$")

        // Entries 0 through size inclusive are read, so size is the index of the last entry rather
        // than a count.
        val i = this.size + 1

        for (i1 in 0 until i) {

            val o = (this.segments as Array<Any?>)[i1]

            if (o is PathElement) {

                val e = o

                // MEDIUM elements print as [index] unless the index is -1; other elements print as
                // .name unless the index is negative; non-element entries other than
                // MissingValue.MARKER print as ['entry'].
                if (e.kind() == LevelCode.MEDIUM) {

                    if ((this.indices as IntArray)[i1] != -1) {

                        sb.append("[")
                            .append((this.indices as IntArray)[i1])
                            .append("]")
                    }
                } else {

                    val i2 = (this.indices as IntArray)[i1]

                    if (i2 >= 0) {

                        sb.append(".")
                            .append(e.elementName(i2))
                    }
                }
            } else if (o !== MissingValue.MARKER) {

                sb.append("['")
                    .append(o)
                    .append("']")
            }
        }

        val isolate = sb.toString()

        return isolate
    }

    override fun toString(): String =
        when (this.kind) {

            // Other kinds fall back to the default Object string.
            2 -> this.buildPath()

            else -> super.toString()
        }
}
