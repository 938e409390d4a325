/*
 * Shared UNKNOWN visibility, named "unknown" and not visible outside; it has no entry in
 * VisibilityMap's level table.
 */
package app.reflect.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class UnknownVisibility extends Visibility {
	public static final UnknownVisibility UNKNOWN = new UnknownVisibility("unknown", false);

	public UnknownVisibility(String internalName, boolean isVisibleOutside) {
		super(internalName, isVisibleOutside);
	}
}
