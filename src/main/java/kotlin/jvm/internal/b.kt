/*
 * Base annotation descriptor: its source comes from the annotation when given, its type is built
 * lazily, and its arguments default to empty.
 */
package kotlin.jvm.internal

import com.google.firebase.messaging.d0_2
import app.reflect.descriptors.z0_2
import s9.f0_2

open class b(
    c: d0_2,
    annotation: t8.a_2?,
    val a_4: c9.c_2
) : e8.b, o8.j {
    override val source: z0_2 =
        if (annotation != null) (c.b as p8.a_2).j_2.a(annotation) else z0_2.p

    // Computed on first access through the storage manager.
    override val type: f0_2 by (c.b as p8.a_2).a.f(c8.g(6, c, this))

    /**
     * Null when no annotation was passed, or when h() yields nothing.
     */
    val d: t8.b? = if (annotation != null) annotation.h().firstOrNull() else null

    val e: Boolean = false

    override fun a(): Map<c9.g, Any> = emptyMap()

    override fun b(): Boolean = e

    override fun c(): c9.c_2 = a_4
}
