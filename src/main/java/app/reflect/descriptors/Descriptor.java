/*
 * Base descriptor contract that adds an open flag and a link to the containing property
 * descriptor.
 */
package app.reflect.descriptors;

public interface Descriptor extends BaseDescriptor {

    boolean isOpen();

    PropertyDescriptor getContainer();
}
