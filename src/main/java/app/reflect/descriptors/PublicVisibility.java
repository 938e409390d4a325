/*
 * Shared PUBLIC visibility, named "public" and flagged visible outside; VisibilityMap gives it the
 * highest level, 2.
 */
package app.reflect.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PublicVisibility extends Visibility {
	public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

	public PublicVisibility(String internalName, boolean isVisibleOutside) {
		super(internalName, isVisibleOutside);
	}
}
