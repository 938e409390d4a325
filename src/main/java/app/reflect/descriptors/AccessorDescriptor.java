/*
 * Marker interface that adds no members to Descriptor; it is the type PropertyDescriptor returns
 * for setters.
 */
package app.reflect.descriptors;

public interface AccessorDescriptor extends Descriptor {
}
