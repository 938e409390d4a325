/*
 * Marker interface that adds no members to FunctionDescriptor.
 */
package app.reflect.descriptors;

public interface SimpleFunctionDescriptor extends FunctionDescriptor {
}
