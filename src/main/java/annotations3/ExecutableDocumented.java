/*
 * Documented marker for methods and constructors, using the default class-file retention since no
 * Retention is given.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface ExecutableDocumented
{
}
