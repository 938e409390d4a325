package crypto.loader;

import com.facebook.crypto.exception.CryptoInitializationException;

/**
 * Loads Conceal's native library.
 */
public final class ConcealLoader implements NativeLibraryLoader {

    /**
     * Names load in list order, and the first failure stops the rest. The list is public and
     * mutable.
     */
    public static final LibraryList LIBRARIES = new LibraryList();
    static {
        LIBRARIES.add("conceal");
    }

    /**
     * When false, the cached result is returned without attempting a load.
     */
    public boolean loaded = true;

    /**
     * Indicates whether the most recent attempt to call load was successful.
     */
    public boolean loadSucceeded;

    /**
     * Error that was thrown if we could not load the native library.
     */
    public volatile UnsatisfiedLinkError loadError;

    @Override
    public final synchronized void ensureLoaded() throws CryptoInitializationException {
        if (!tryLoad()) {
            throw new CryptoInitializationException(loadError);

        }
    }

    /**
     * A load is attempted only while loaded is true. Clearing it afterwards makes later calls
     * return the cached loadSucceeded. The method is synchronized, so only one thread runs
     * System.loadLibrary here.
     */
    public final synchronized boolean tryLoad() {
        if (!loaded) {
            return loadSucceeded;
        }
        try {
            for (String name : LIBRARIES) {
                System.loadLibrary(name);
            }
            loadSucceeded = true;
        } catch (UnsatisfiedLinkError ex) {
            loadSucceeded = false;
            // Kept so that ensureLoaded can attach it as the cause.
            loadError = ex;
        }
        loaded = false;
        return loadSucceeded;
    }
}
