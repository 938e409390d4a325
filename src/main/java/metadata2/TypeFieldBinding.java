/*
 * Runtime annotation for types and fields naming a required Class value and a nullSafe flag that
 * defaults to true.
 */
package metadata2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeFieldBinding
{
   Class<?> value();

   boolean nullSafe() default true;
}
