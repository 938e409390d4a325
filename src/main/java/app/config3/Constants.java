/*
 * Holds a shared ServiceFactory built with 28 when the class loads.
 */
package app.config3;

import app.factory.ServiceFactory;

public abstract class Constants {
    public static final ServiceFactory defaultInstance = new ServiceFactory(28);
}
