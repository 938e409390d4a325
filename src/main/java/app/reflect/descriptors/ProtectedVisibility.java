/*
 * Kotlin Visibility with one shared PROTECTED instance, named "protected" and marked visible
 * outside; VisibilityMap ranks it at level 1.
 */
package app.reflect.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedVisibility extends Visibility {
	public static final ProtectedVisibility PROTECTED = new ProtectedVisibility("protected", true);

	public ProtectedVisibility(String internalName, boolean isVisibleOutside) {
		super(internalName, isVisibleOutside);
	}
}
