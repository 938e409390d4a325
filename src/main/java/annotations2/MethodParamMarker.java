/*
 * Undocumented, element-free marker annotation for methods, constructors and parameters, kept in
 * class files but not at run time.
 */
package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PARAMETER })
public @interface MethodParamMarker {

}
