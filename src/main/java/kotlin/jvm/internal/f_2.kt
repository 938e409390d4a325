package kotlin.jvm.internal

import h9.y_2

/**
 * Supplies a one-entry argument map pairing c_2.a with "Deprecated in Java".
 */
object f_2 : () -> Map<c9.g, Any> {
    override fun invoke(): Map<c9.g, Any> {
        val name = c_2.a
        val message = y_2("Deprecated in Java")
        return mapOf(name to message)
    }
}
