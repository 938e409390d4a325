/*
 * Parameterized descriptor that carries a value; substituting it yields a ConstantValue rather
 * than another descriptor.
 */
package app.reflect.descriptors;

import constants.Value;
import impl.ConstantValue;
import types.TypeSubstitution;

public interface ValuedDescriptor extends Parameterized {
	Value getValue();

	ConstantValue substitute(TypeSubstitution substitution);
}
