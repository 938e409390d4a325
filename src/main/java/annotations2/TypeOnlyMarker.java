/*
 * Undocumented, element-free marker annotation limited to type declarations, kept in class files
 * only.
 */
package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE })
public @interface TypeOnlyMarker {

}
