package app.reflect.descriptors;

import annotations.Annotated;

/**
 * Declares nothing of its own beyond what Annotated provides.
 */
public interface AnnotatedDescriptor extends Annotated {
}
