package app.cache;

import app.factory.ServiceFactory;

public abstract class CacheHolder {

    /**
     * Shared mutable static slot; any code can reassign it. The default posts each new count as a
     * CodeHolder on the default EventBus.
     */
    public static NotificationsCountListener cache = new ServiceFactory(1);

}
