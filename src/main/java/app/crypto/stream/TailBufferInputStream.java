/*
 * Wraps a byte-array stream so that reads never release the final bufferSize bytes; those stay in
 * buffer, where DecryptingInputStream reads them as the GCM tag. Each read puts the buffered bytes
 * at the front of the caller's array and appends fresh source bytes after them. refill then moves
 * the last bytes of that run back into buffer, so the buffer stays as full as the data allows.
 * bufferedCount says how much of buffer is valid, and eof ends all further reads.
 */
package app.crypto.stream;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/** Holds back the last {@code bufferSize} bytes of the wrapped stream so they are never returned by reads. */
public final class TailBufferInputStream extends FilterInputStream {
    public final byte[] buffer;
    public final int bufferSize;
    /**
     * Count of valid bytes at the front of buffer, from 0 to bufferSize.
     */
    public int bufferedCount;
    public boolean eof;

    public TailBufferInputStream(ByteArrayInputStream in, int bufferSize) {
        super(in);
        this.buffer = new byte[bufferSize];
        this.bufferSize = bufferSize;
    }

    /**
     * Moves the end of the {@code available} bytes at {@code off} in {@code data} into the front of the tail buffer,
     * which already holds {@code buffered} bytes, and returns how many bytes of {@code data} stay readable.
     */
    public final int refill(int available, byte[] data, int buffered, int off) {
        // Example: bufferSize 16, buffered 4 and available 30 give free 12, kept 18 and moved 12,
        // so data bytes 18 to 29 fill buffer[0..12) and the old 4 bytes shift to buffer[12..16).
        int free = this.bufferSize - buffered;
        int kept = Math.max(0, available - free);
        int tailStart = off + kept;
        int moved = Math.min(free, available);
        if (moved > 0) {
            byte[] buf = this.buffer;
            if (buffered > 0) {
                // Bytes already buffered come later in the stream, so they move right to sit after
                // the bytes taken from data.
                System.arraycopy(buf, 0, buf, moved, buffered);
            }
            System.arraycopy(data, tailStart, buf, 0, moved);
        }
        this.bufferedCount = moved + buffered;
        return kept;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        byte[] single = new byte[1];
        int read = read(single, 0, 1);
        // Retries until a byte or end of stream is reported.
        while (read == 0) {
            read = read(single, 0, 1);
        }
        if (read == -1) {
            return -1;
        }
        // Masking to 0..255 keeps a 0xFF byte from reading as -1.
        return single[0] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data, int off, int len) throws IOException {
        int result = 0;
        // eof is set only after everything before the tail has been released, so later reads just
        // report the end.
        if (this.eof) {
            return -1;
        }
        if (len == 0) {
            return 0;
        }
        // Loops until at least one byte is released, because a read can land wholly in the tail.
        while (result == 0) {
            int buffered = this.bufferedCount;
            // The caller's range can hold all buffered bytes, so they go to its front and the
            // source fills the space after them.
            if (len >= buffered) {
                int read = this.in.read(data, off + buffered, len - buffered);
                if (read != -1) {
                    int count = this.bufferedCount;
                    if (count > 0) {
                        System.arraycopy(this.buffer, 0, data, off, count);
                    }
                    int available = this.bufferedCount + read;
                    // Reads ahead into buffer to see what follows; at end of source, refilled
                    // becomes 0 and refill moves the last bufferSize bytes of data into the tail.
                    int refilled = this.in.read(this.buffer, 0, this.bufferSize);
                    if (refilled == -1) {
                        this.eof = true;
                        refilled = 0;
                    }
                    result = refill(available, data, refilled, off);
                } else {
                    this.eof = true;
                    return -1;
                }
            } else {
                // Fewer bytes are wanted than are buffered, so the first len buffered bytes go out
                // and the source tops up the buffer behind the rest.
                int remaining = buffered - len;
                System.arraycopy(this.buffer, 0, data, off, len);
                byte[] buf = this.buffer;
                System.arraycopy(buf, len, buf, 0, remaining);
                int read = this.in.read(this.buffer, remaining, this.bufferSize - remaining);
                // With no more source data, every buffered byte belongs to the tail, so none may
                // be released and the read ends.
                if (read == -1) {
                    // Restore the buffer as it was before this read
                    byte[] restored = this.buffer;
                    System.arraycopy(restored, 0, restored, len, remaining);
                    System.arraycopy(data, off, this.buffer, 0, len);
                    this.eof = true;
                    return -1;
                }
                result = refill(len, data, read + remaining, off);
            }
        }
        return result;
    }
}
