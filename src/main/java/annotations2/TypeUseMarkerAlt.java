/*
 * Documented, element-free annotation allowed on type declarations and on any type use, recorded
 * in class files but not at run time.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE, ElementType.TYPE_USE })
public @interface TypeUseMarkerAlt {

}
