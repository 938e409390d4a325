package util.io;

import java.io.Closeable;

/**
 * Closing twice throws IllegalStateException, because the first close clears the buffer.
 */
public final class BufferHandle implements Closeable {
    public BufferSink buffer;

    @Override
    public final void close() {
        if (this.buffer != null) {
            this.buffer = null;
            return;
        }
        throw new IllegalStateException("not attached to a buffer");
    }
}
