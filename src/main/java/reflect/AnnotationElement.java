/*
 * Named annotation argument whose value is a nested annotation; toAnnotationValue wraps the stored
 * annotation in a new ReflectAnnotation on each call.
 */
package reflect;

import app.classid.SimpleName;
import structure.AnnotationAsArgument;

import java.lang.annotation.Annotation;

public final class AnnotationElement extends NamedElement implements AnnotationAsArgument
{
    public final Annotation annotation;

    public AnnotationElement(SimpleName name, Annotation annotation)
    {
        super(name);
        this.annotation = annotation;
    }

    @Override
    public final ReflectAnnotation toAnnotationValue()
    {
        return new ReflectAnnotation(this.annotation);
    }
}
