/*
 * Runtime-visible marker for fields, parameters and local variables; annotations on local
 * variables are not stored in class files, so reflection cannot see those.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE })
@AnnotationTypeTarget
public @interface LocalFieldMarker
{
}
