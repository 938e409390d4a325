/*
 * Abstract base for annotation arguments that stores the argument's name once and returns it from
 * getName; subclasses supply the value.
 */
package reflect;

import app.classid.SimpleName;
import structure.AnnotationArgument;

public abstract class NamedElement implements AnnotationArgument
{
    public final SimpleName name;

    public NamedElement(SimpleName name)
    {
        this.name = name;
    }

    @Override
    public final SimpleName getName()
    {
        return this.name;
    }
}
