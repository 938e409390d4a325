/*
 * Empty interface extending JavaAnnotationOwner, adding no members of its own.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;

public interface TypeElement extends JavaAnnotationOwner
{
}
