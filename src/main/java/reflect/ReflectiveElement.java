/*
 * Empty interface that only brings StructureOwner under this package's type.
 */
package reflect;

import structure.StructureOwner;

public interface ReflectiveElement extends StructureOwner
{
}
