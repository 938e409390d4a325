/*
 * Empty subtype of Descriptor that adds no methods, only a distinct type.
 */
package app.reflect.descriptors;

public interface TypedDescriptor extends Descriptor {
}
