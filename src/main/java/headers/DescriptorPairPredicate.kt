package headers

import app.reflect.descriptors.CallableDescriptor
import app.reflect.descriptors.DeclarationDescriptor

/**
 * Matches only the exact pair of descriptors it was created with.
 */
class DescriptorPairPredicate(
    private val first: CallableDescriptor,
    private val second: CallableDescriptor
) : (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {
    /**
     * Order matters: (first, second) matches, (second, first) does not. Comparison uses equals.
     */
    override fun invoke(left: DeclarationDescriptor, right: DeclarationDescriptor): Boolean =
        left == first && right == second
}
