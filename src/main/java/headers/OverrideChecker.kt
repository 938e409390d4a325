/*
 * Decides whether two declaration descriptors denote the same declaration, dispatching on
 * descriptor kind. Classes compare type constructors, packages compare names and parameters
 * compare containers and indices. Callables pass through a chain of cheap rejections before a
 * two-way overridability check. Containers are compared by recursing into areEquivalentDescriptors
 * with the same strict flag.
 */
package headers

import app.reflect.descriptors.CallableDescriptor
import app.reflect.descriptors.CallableMemberDescriptor
import app.reflect.descriptors.ClassDescriptor
import app.reflect.descriptors.DeclarationDescriptor
import app.reflect.descriptors.PackageFragmentDescriptor
import app.reflect.descriptors.PropertyAccessorDescriptor
import app.reflect.descriptors.SourceElement
import app.reflect.descriptors.ValueParameterDescriptor
import com.bumptech.glide.manager.p_2

object OverrideChecker {
    /**
     * Follows the first overridden descriptor of each fake override until a non-fake declaration
     * is reached and returns its source. Returns null when a fake override overrides nothing.
     */
    private fun getOriginalSource(descriptor: CallableDescriptor): SourceElement? {
        var current: CallableDescriptor = descriptor
        while (current is CallableMemberDescriptor && current.getKind() === CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            current = current.getOverriddenDescriptors().firstOrNull() ?: return null
        }
        return current.getSource()
    }

    fun areEquivalentDescriptors(first: DeclarationDescriptor, second: DeclarationDescriptor, strict: Boolean): Boolean {
        return when {
            first is ClassDescriptor && second is ClassDescriptor -> {
                first.getTypeConstructor() == second.getTypeConstructor()
            }
            first is ValueParameterDescriptor && second is ValueParameterDescriptor -> {
                areValueParametersEquivalent(first, second, strict, FALSE_BINARY_PREDICATE)
            }
            first is CallableDescriptor && second is CallableDescriptor -> {
                when {
                    first == second -> true
                    first.getName() != second.getName() -> false
                    first is PropertyAccessorDescriptor &&
                            second is PropertyAccessorDescriptor &&
                            first.accessorKind() != second.accessorKind() -> {
                        false
                    }
                    // With strict false, two distinct callables in one container never match. With
                    // strict true, they go on only when both resolve to the same original source.
                    first.getContainingDeclaration() == second.getContainingDeclaration() &&
                            (!strict || getOriginalSource(first) != getOriginalSource(second)) -> {
                        false
                    }
                    DescriptorHelpers.isSpecialDescriptor(first) || DescriptorHelpers.isSpecialDescriptor(second) -> {
                        false
                    }
                    // Callables declared inside another callable member are never matched.
                    first.getContainingDeclaration() is CallableMemberDescriptor ||
                            second.getContainingDeclaration() is CallableMemberDescriptor -> {
                        false
                    }
                    // Members match only if their containers match recursively, for example two
                    // methods whose classes share a type constructor.
                    !areEquivalentDescriptors(first.getContainingDeclaration(), second.getContainingDeclaration(), strict) -> false
                    else -> {
                        // Equivalence needs overridability both ways, first by second and second
                        // by first; the early return skips the reverse check once the forward one
                        // fails.
                        val specificityComparator = p_2(first, second, strict)
                        val overridabilityChecker = OverridabilityChecker(specificityComparator)

                        val overridableByTo =
                            overridabilityChecker.checkOverridability(first, second, null, true).getResult()
                        if (overridableByTo != OverridabilityResult.OVERRIDABLE) return false

                        val overridableByFrom =
                            overridabilityChecker.checkOverridability(second, first, null, true).getResult()
                        overridableByFrom == OverridabilityResult.OVERRIDABLE
                    }
                }
            }
            first is PackageFragmentDescriptor &&
                    second is PackageFragmentDescriptor -> {
                first.getPackageName() == second.getPackageName()
            }

            else -> first == second
        }
    }

    /**
     * Parameters match only when their containers are equivalent but distinct and their indices
     * are equal.
     */
    fun areValueParametersEquivalent(
        a: ValueParameterDescriptor,
        b: ValueParameterDescriptor,
        strict: Boolean,
        equivalentCallables: (DeclarationDescriptor, DeclarationDescriptor) -> Boolean
    ): Boolean {
        return when {
            a == b -> true
            // Distinct parameters of one container are never equivalent.
            a.getContainingDeclaration() == b.getContainingDeclaration() -> false
            // Here the supplied predicate decides whether the containers match.
            // areEquivalentDescriptors passes FALSE_BINARY_PREDICATE, so from that caller this
            // branch always yields false.
            a.getContainingDeclaration() is CallableMemberDescriptor ||
                    b.getContainingDeclaration() is CallableMemberDescriptor -> {
                equivalentCallables(a.getContainingDeclaration(), b.getContainingDeclaration()) && a.index == b.index
            }
            !areEquivalentDescriptors(a.getContainingDeclaration(), b.getContainingDeclaration(), strict) -> {
                false
            }
            a.index != b.index -> false
            else -> true
        }
    }
}
