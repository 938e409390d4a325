package crypto.loader;

import com.facebook.crypto.exception.CryptoInitializationException;

/**
 * A wrapper for System.loadLibrary. Throws CryptoInitializationException
 * when loading fails.
 */
public interface NativeLibraryLoader {
  /**
   * ConcealLoader caches one attempt's outcome, so repeated calls are cheap.
   */
  void ensureLoaded() throws CryptoInitializationException;
}
