package app.cache;

import com.google.gson.internal.g;

public abstract class CacheHolder {

    /**
     * Shared mutable static slot, created with the argument 20; any code can reassign it.
     */
    public static NotificationsCountListener cache = new g(20);

}
