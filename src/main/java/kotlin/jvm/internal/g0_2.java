/*
 * Runtime-retained annotation with no members, allowed only on other annotation declarations.
 */
package kotlin.jvm.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@x6.LibraryMarker
public @interface g0_2 {
}
