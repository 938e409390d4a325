/*
 * Closeable that detaches from its okio Buffer when it is closed.
 */
package util.io;

import java.io.Closeable;
import okio.Buffer;

public final class BufferHandle implements Closeable {
    public Buffer buffer;

    @Override
    public final void close() {
        // Closing clears the reference. A second close, or a close before any buffer is set,
        // throws IllegalStateException.
        if (this.buffer != null) {
            this.buffer = null;
            return;
        }
        throw new IllegalStateException("not attached to a buffer");
    }
}
