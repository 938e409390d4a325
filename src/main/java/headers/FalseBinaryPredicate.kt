/*
 * Supplies a two-argument descriptor predicate that rejects every pair.
 */
package headers

import app.reflect.descriptors.DeclarationDescriptor

val FALSE_BINARY_PREDICATE: (DeclarationDescriptor, DeclarationDescriptor) -> Boolean =
    f@{_, _ -> false}
