package app.buffer

import util.io.BufferSink
import util.io.Segment
import util.io.SegmentList

object BufferUtil {

     /**
      * Lowercase ASCII hex digits indexed by nibble value, so HEX_DIGITS[0xa] is 'a'.
      */
     val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    fun rangeEquals(seg: Segment, segmentPos: Int, bytes: ByteArray, bytesOffset: Int): Boolean {
        var seg = seg
        var segmentPos = segmentPos
        var segmentLimit = seg.limit
        var segmentData = seg.data

        var i = 1
        while (i < bytesOffset) {
            // Moving on to the next segment assumes enough bytes follow; a null next throws.
            if (segmentPos == segmentLimit) {
                seg = seg.next!!
                segmentData = seg.data
                segmentPos = seg.pos
                segmentLimit = seg.limit
            }
            if (segmentData[segmentPos] != bytes[i++]) return false
            segmentPos++

        }

        return true
    }

    fun readLine(source: BufferSink, newline: Long): String {
        // newline is the index of '\n', and newline > 0 keeps getByte from reading index -1. For
        // "ab\r\n", newline is 3, so two bytes are read and two are skipped.
        if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = source.readString(newline - 1, Charsets.UTF_8)
            source.skip(2) // A debt has been incurred. Skip those suckers.
            return result
        }

        // Read everything until '\n', which may be nothing, then skip the '\n'.
        val result = source.readString(newline, Charsets.UTF_8)
        source.skip(1) // A debt has been incurred. Skip that sucker.
        return result
    }

    fun select(source: BufferSink, options: SegmentList, selectTruncated: Boolean): Int {
        // An empty buffer yields -2 when truncated matches are allowed, otherwise -1.
        var seg: Segment? = source.head ?: return if (selectTruncated) -2 else -1

        var data = seg.data
        var segPos = seg.pos
        var segLimit = seg.limit
        val trie = options.segmentOffsets
        var triePos = 0

        var prefixIndex = -1

        navigateTrie@ while (true) {
            // Each node starts with scanOrSelect, then a prefix option index or -1. A negative
            // value is a scan of that many bytes followed by one step. A positive value is a count
            // of choice bytes followed by as many steps.
            val scanOrSelect = trie[triePos++]

            val possiblePrefixIndex = trie[triePos++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            val nextStep: Int

            if (seg == null) {
                break
            } else if (scanOrSelect < 0) {
                // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
                val scanByteCount = -1 * scanOrSelect
                val trieLimit = triePos + scanByteCount
                while (true) {
                    // Masking gives 0..255, matching the unsigned values stored in the trie.
                    val segmentByte = data[segPos++].toInt() and 0xff
                    if (segmentByte != trie[triePos++]) return prefixIndex // Fail 'cause we found a mismatch.
                    val scanComplete = triePos == trieLimit

                    // Advance to the next buffer segment if this one is exhausted.
                    if (segPos == segLimit) {
                        seg = seg!!.next
                        segPos = seg!!.pos
                        data = seg.data
                        segLimit = seg.limit
                        // Segments form a ring, so coming back to head means the buffer is used
                        // up.
                        if (seg===source.head) {
                            if (!scanComplete) break@navigateTrie // The buffer ran out before the scan completed.
                            seg = null // No more segments! The next trie node will be our last.
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select: take one byte from the buffer and find a match in the trie.
                val selectChoiceCount = scanOrSelect
                val segmentByte = (data[segPos++].toInt() and 0xff)
                val selectChoicesLimit = triePos + selectChoiceCount
                while (true) {
                    if (triePos == selectChoicesLimit) return prefixIndex // Fail 'cause we've exhausted the selection choices without a match.

                    if (segmentByte == trie[triePos]) {
                        // Steps sit one block after the choices. With choices 'a','b' at
                        // trie[2..3], matching 'b' reads its step at trie[5].
                        nextStep = trie[triePos + selectChoiceCount]
                        break
                    }

                    triePos++
                }

                // If we made it here we found a matching node. Advance to that node.

                // Advance to the next buffer segment if this one is exhausted.
                if (segPos == segLimit) {
                    seg = seg.next
                    segPos = seg!!.pos
                    data = seg.data
                    segLimit = seg.limit
                    if (seg===source.head) {
                        seg = null // No more segments! This should be our last choice.
                    }
                }

            }

            if (nextStep >= 0) return nextStep // Found a matching option.
            // A negative step is the negated trie offset of the next node, so -6 continues at
            // trie[6].
            triePos = -nextStep // Found another node to continue the search.
        }
        // We break out of the loop above when we've exhausted the buffer without exhausting the trie.
        if (selectTruncated) return -2 // The buffer is a prefix of at least one option.
        return prefixIndex // Return any matches we encountered while searching for a deeper match.
    }
}
