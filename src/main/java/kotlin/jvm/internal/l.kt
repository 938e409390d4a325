package kotlin.jvm.internal

import a8.q_2
import com.google.firebase.messaging.d0_2

/**
 * Descriptor named q_2.t; its argument map is computed lazily and returned by a().
 */
class l(
    annotation: t8.a_2,
    c: d0_2
) : b(c, annotation, q_2.t) {
    val allValueArguments: Map<c9.g, Any> by (c.b as p8.a_2).a.f(c5.c_2(this, 18))

    override fun a(): Map<c9.g, Any> = allValueArguments
}
