/*
 * Describes a property declaration. copy and substitute return new descriptors, and getters expose
 * the accessors, receivers and value parameters. Value parameters come back as a raw ArrayList, so
 * their element type is not checked.
 */
package app.reflect.descriptors;

import java.util.ArrayList;

import impl.PropertyGetter;
import types.TypeSubstitution;

public interface PropertyDescriptor extends Declaration, Copyable {
    PropertyDescriptor copy();

    PropertyDescriptor substitute(TypeSubstitution substitution);

    PropertyGetter getGetter();

    AccessorDescriptor getSetter();

    AnnotatedDescriptor getDispatchReceiver();

    AnnotatedDescriptor getExtensionReceiver();

    ArrayList getValueParameters();
}
