/*
 * Annotation with no members, stored in class files but not kept for runtime reflection.
 */
package app.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Hidden {
}
