/*
 * Singleton native-bridge implementation that forwards non-null log messages to the crash uploader
 * and non-null keys to the tracer key store.
 */
package tracing;

import app.crash.CrashUploader;

import keys.TracerKeys;

import ru.ok.tracer.nativebridge.NativeBridge;

public final class LogBridge implements NativeBridge {

    public static final LogBridge INSTANCE = new LogBridge();

    public void log(String message) {
        if (message != null) {
            CrashUploader.appendLog(message);
        }
    }

    public void setKey(String key, String value) {
        // Only the key is checked for null; the value is passed on exactly as given.
        if (key != null) {
            TracerKeys.put(key, value);
        }
    }
}
