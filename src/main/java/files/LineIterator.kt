/*
 * Wraps the reader of a LineSequence as a String iterator that reads one line ahead. hasNext reads
 * and caches a line, and next returns that line and clears the cache.
 */
package files

import app.sequence.LineSequence
import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterator(private val source: LineSequence) : Iterator<String> {
        private var nextLine: String? = null
        private var endReached = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !endReached) {
                // The cast throws if source.reader is not a BufferedReader.
                nextLine = (source.reader as BufferedReader).readLine()
                if (nextLine == null) endReached = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val result = nextLine
            // Clearing the cache makes the next hasNext read a new line.
            nextLine = null
            return result!!
        }
    }
