/*
 * Documented marker for fields and types with runtime retention; it has no elements, so only its
 * presence matters.
 */
package metadata2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.FIELD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTypeMarker
{
}
