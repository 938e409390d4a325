package kotlin.jvm.internal

import a8.q_2
import app.reflect.descriptors.f0_2
import app.reflect.descriptors.h1_2
import kotlin.reflect.d0_2
import s9.a0_2

/**
 * Resolves a parameter's type from the module, falling back to an unmapped-annotation-target error
 * type.
 */
object d : (f0_2) -> a0_2 {
    override fun invoke(module: f0_2): a0_2 {
        val parameter: h1_2? = d0_2.w(c_2.b_3, module.k().i(q_2.t))
        return parameter?.type
            ?: u9.l.c(u9.k.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
