/*
 * Named annotation argument holding a literal value, stored as given and returned unchanged by
 * getValue.
 */
package reflect;

import app.classid.SimpleName;
import structure.LiteralArgument;

public final class ValueElement extends NamedElement implements LiteralArgument
{
    public final Object value;

    public ValueElement(SimpleName name, Object value)
    {
        super(name);
        this.value = value;
    }

    @Override
    public final Object getValue()
    {
        return this.value;
    }
}
