package app.reflect.descriptors;

public final class UnknownVisibility extends Visibility {
	/**
	 * Shared instance, not visible outside; VisibilityMap gives it no level.
	 */
	public static final UnknownVisibility UNKNOWN = new UnknownVisibility("unknown", false);

	public UnknownVisibility(String internalName, boolean isVisibleOutside) {
		super(internalName, isVisibleOutside);
	}
}
