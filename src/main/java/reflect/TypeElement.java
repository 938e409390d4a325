package reflect;

import structure.AnnotationOwner;

/**
 * Adds nothing to AnnotationOwner; it exists for typing only.
 */
public interface TypeElement extends AnnotationOwner
{
}
