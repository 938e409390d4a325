/*
 * Named annotation argument whose value is a class literal; resolveType maps the class to a
 * reflected type, checking primitive, array, wildcard and plain class in that order.
 */
package reflect;

import app.classid.SimpleName;
import structure.ClassObjectArgument;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.WildcardType;

public final class ClassElement extends NamedElement implements ClassObjectArgument
{
    public final Class<?> clazz;

    public ClassElement(
            SimpleName name,
            Class<?> clazz)
    {
        super(name);
        this.clazz = clazz;
    }

    @Override
    public final ReflectType resolveType()
    {
        final Class<?> clazz = this.clazz;
        if(clazz.isPrimitive())
        {
            // Primitive classes such as int.class are tested first and become a PrimitiveType.
            return new PrimitiveType(clazz);
        }
        else if((Object) clazz instanceof GenericArrayType || clazz.isArray())
        {
            // Array classes such as String[].class become an ArrayType.
            return new ArrayType(clazz);
        }
        else if((Object) clazz instanceof WildcardType)
        {
            return new ReflectWildcardType((WildcardType) (Object) clazz);
        }
        else
        {
            // Any other class, for example String.class, becomes a ClassType.
            return new ClassType(clazz);
        }
    }
}
