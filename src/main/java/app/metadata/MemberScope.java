/*
 * Name-keyed lookup over a scope. It returns a single function or property for a SimpleName, all
 * descriptors for a name, and raw sets of classifier, function and property names.
 */
package app.metadata;

import app.classid.SimpleName;
import app.descriptors.FunctionDescriptor;
import app.descriptors.PropertyDescriptor;

import java.util.Collection;
import java.util.Set;

public interface MemberScope {
    Collection getContributedDescriptors(SimpleName simpleName);

    FunctionDescriptor getContributedFunction(SimpleName simpleName);

    PropertyDescriptor getContributedProperty(SimpleName simpleName);

    Set getClassifierNames();

    Set getFunctionNames();

    Set getPropertyNames();
}
