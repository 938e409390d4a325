package reflect;

import structure.StructureElement;

/**
 * Abstract with no members, so subclasses supply every StructureElement method.
 */
public abstract class ElementBase implements StructureElement
{
}
