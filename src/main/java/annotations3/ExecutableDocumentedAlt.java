/*
 * Documented marker for constructors and methods with default class-file retention; the order of
 * Target entries does not change its meaning.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface ExecutableDocumentedAlt
{
}
