/*
 * Documented runtime-retained marker usable on fields and on classes, interfaces, enums or
 * annotation types.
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
public @interface FieldTypeDoc
{
}
