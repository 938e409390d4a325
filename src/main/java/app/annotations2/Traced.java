/*
 * Memberless method annotation readable at runtime. AnnotationMarker on it lets code identify it
 * by checking annotations on the annotation type.
 */
package app.annotations2;

import app.annotations.AnnotationMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@AnnotationMarker
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Traced {
}
