/*
 * Documented marker for annotation types only, stored in class files but unavailable through
 * runtime reflection; LocalFieldMarker and MethodMarker carry it.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AnnotationTypeTarget
{
}
