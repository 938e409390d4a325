/*
 * Marker interface that adds nothing to ByteString and only gives the type a separate name.
 */
package app.reflect.descriptors;

public interface ExtendedDescriptor extends ByteString {
}
