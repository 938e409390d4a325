/*
 * Abstract base with no members of its own, tagging subclasses as Kotlin reflection Java elements.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

public abstract class ElementBase implements JavaElement
{
}
