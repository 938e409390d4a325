/*
 * Documented method-only marker, kept in class files without runtime visibility, and itself tagged
 * with the annotation-type marker AnnotationTypeTarget.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@AnnotationTypeTarget
public @interface MethodMarker
{
}
