/*
 * Implements several contributor interfaces with one class whose instances differ only by an
 * integer kind, exposed as four shared constants. Only the visibility check reads the kind. Every
 * contribution method returns an empty list and modifyType returns its input unchanged, so no
 * instance adds constructors, nested classes, functions or variables.
 */
package descriptors

import app.classid.ClassId
import app.classid.SimpleName
import app.reflect.descriptors.ClassDescriptor
import app.types.SimpleType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.w_2

/**
 * Kind 1 accepts every member; the other kinds hide members that carry the excluded annotation.
 */
class FilterImpl(
    val kind: Int
) : MemberContributor, ConstructorContributor, NestedClassContributor {
    override fun isVisibleInClass(classDescriptor: ClassDescriptor, member: w_2): Boolean {
        return when (kind) {
            1 -> {
                true
            }

            else -> {
                // Every kind but 1 takes this branch, so EMPTY (0), FILTERING (2) and PASS_THROUGH
                // (3) all behave the same.
                !member.getAnnotations().hasAnnotation(FilterAnnotations.EXCLUDED_ANNOTATION)
            }
        }
    }

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun modifyType(classId: ClassId, computedType: SimpleType): SimpleType = computedType

    override fun getContributedFunctions(name: SimpleName, classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun getContributedVariables(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    companion object {
        @JvmField
        val EMPTY = FilterImpl(0)

        @JvmField
        val ACCEPT_ALL = FilterImpl(1)

        @JvmField
        val FILTERING = FilterImpl(2)

        @JvmField
        val PASS_THROUGH = FilterImpl(3)
    }
}
