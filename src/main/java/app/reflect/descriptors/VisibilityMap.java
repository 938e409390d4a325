/*
 * Ranks visibilities in a map built once when the class loads: private and private-to-this are 0,
 * internal and protected are 1, and public is 2.
 */
package app.reflect.descriptors;

import collections.ValueMap;

public abstract class VisibilityMap {
	/**
	 * A visibility that was never put into the map, such as UNKNOWN, has no level here.
	 */
	public static final ValueMap VISIBILITY_LEVELS;

	static {
		ValueMap levels = new ValueMap();
		levels.put(PrivateVisibility.PRIVATE, 0);
		levels.put(PrivateToThisVisibility.PRIVATE_TO_THIS, 0);
		levels.put(InternalVisibility.INTERNAL, 1);
		levels.put(ProtectedVisibility.PROTECTED, 1);
		levels.put(PublicVisibility.PUBLIC, 2);
		// the filled builder is turned into the final map
		VISIBILITY_LEVELS = levels.build();
	}

}
