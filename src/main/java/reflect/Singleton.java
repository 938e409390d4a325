/*
 * Holder of a shared instance and a static Callback field that starts null and any code may
 * reassign.
 */
package reflect;

public final class Singleton
{
    public static final Singleton INSTANCE = new Singleton();

    public static Callback callback
            = null;
}
