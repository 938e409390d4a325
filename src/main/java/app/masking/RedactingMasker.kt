/*
 * Builds a regex for one key, chosen by mode, and passes the message, the pattern and a separator
 * to B0. Modes 1 and 0 then send the result to their parent, so a chain of mode 1, then mode 0,
 * then mode 2 applies the quoted-JSON, key=value and key: value patterns in turn.
 */
package app.masking

import com.google.gson.internal.g
import masking.SensitiveDataMasker

class RedactingMasker : com.bumptech.glide.load.engine.bitmap_recycle.c_2 {
    val mode: Int
    val parent: MaskingRule

    fun maskMessage(key: String, message: String): String {
        when (mode) {
            1 -> {
                val pattern: Regex = Regex("$key\"\\s*:\\s*\"[^\"]*\"", RegexOption.IGNORE_CASE)
                val afterMask: String = B0(message, pattern, ":")
                return (parent as RedactingMasker).maskMessage(key, afterMask)
            }
            0 -> {
                // Example: for the key password and the message User(password = abc, id=1), the
                // lazy group stops before ", " and the match is password = abc.
                val pattern: Regex = Regex("$key" + "\\s*=\\s*(.*?)(?=\\s*,\\s|\\s*\\)$)", RegexOption.IGNORE_CASE)
                val afterMask: String = B0(message, pattern, "=")
                return (parent as RedactingMasker).maskMessage(key, afterMask)
            }
            else -> {
                // Mode 2 ends the chain because its parent is never read.
                val pattern: Regex = Regex("$key" + "\\s*:\\s*(.*?)(?=\\n|$)", RegexOption.IGNORE_CASE)
                val afterMask: String = B0(message, pattern, ":")
                return afterMask
            }
        }
    }

    constructor(masker: SensitiveDataMasker, parent: g) : super(masker) {
        this.mode = 2
        this.parent = parent
    }

    constructor(masker: SensitiveDataMasker, parent: RedactingMasker, marker: Byte) : super(masker) {
        this.mode = 0
        this.parent = parent
    }

    constructor(masker: SensitiveDataMasker, parent: RedactingMasker) : super(masker) {
        this.mode = 1
        this.parent = parent
    }
}
