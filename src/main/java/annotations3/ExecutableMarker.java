/*
 * Undocumented marker for constructors and methods, kept only at the default class-file retention.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface ExecutableMarker
{
}
