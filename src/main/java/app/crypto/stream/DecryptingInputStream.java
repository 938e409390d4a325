/*
 * Decrypts a GCM-encrypted byte stream as it is read. Reads pass through a TailBufferInputStream
 * that keeps the last tagLength bytes back, and the ciphertext released before them is decrypted
 * in place by cipher.update. When the source runs out, or on close, finishStream hands the
 * held-back bytes to decryptFinal as the authentication tag and destroys the cipher. The finished
 * flag makes that final step run at most once. Single-byte read, mark and reset throw, so callers
 * must use the array reads.
 */
package app.crypto.stream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends InputStream {
    public final NativeGCMCipher cipher;
    public boolean finished = false;
    /**
     * Scratch array for skip, allocated at 256 bytes on first use and reused after that.
     */
    public byte[] skipBuffer;
    public final TailBufferInputStream tail;

    public DecryptingInputStream(ByteArrayInputStream in, NativeGCMCipher cipher, int tagLength) {
        // The trailing bytes held back here are the ones decryptFinal later checks, so tagLength
        // must equal the length of the tag written after the ciphertext.
        this.tail = new TailBufferInputStream(in, tagLength);
        this.cipher = cipher;
    }

    /** Checks the authentication tag held back in the tail buffer and releases the cipher. */
    public final void finishStream() throws IOException {
        if (this.finished) {
            return;
        }
        this.finished = true;
        try {
            TailBufferInputStream tailBufferInputStream = this.tail;
            // The tail must be completely full, so a stream shorter than the tag throws here
            // instead of passing a partial tag to decryptFinal.
            if (tailBufferInputStream.bufferedCount == tailBufferInputStream.bufferSize) {
                this.cipher.decryptFinal(tailBufferInputStream.buffer, tailBufferInputStream.buffer.length);
            } else {
                throw new IOException("Not enough tail data");
            }
        } finally {
            // The cipher is destroyed even when the tag check throws, so it cannot be used after
            // this point.
            this.cipher.destroy();
        }
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.tail.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        TailBufferInputStream tailBufferInputStream = this.tail;
        try {
            // The tail stream is still closed if the tag check throws.
            finishStream();
        } finally {
            tailBufferInputStream.close();
        }
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public final int read() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.InputStream
    public final long skip(long byteCount) throws IOException {
        if (this.skipBuffer == null) {
            this.skipBuffer = new byte[256];
        }
        // Bytes are read and decrypted rather than skipped in the source, so the cipher state
        // stays in step with the ciphertext; for example, skip(600) reads 256, 256 and then 88
        // bytes.
        long skipped = 0;
        while (byteCount > 0) {
            int chunk = (int) Math.min(byteCount, 256L);
            int read = read(this.skipBuffer, 0, chunk);
            if (read < 0) {
                break;
            }
            byteCount -= read;
            skipped += read;
        }
        // Returns -1 rather than 0 when nothing was skipped, as at end of stream.
        if (skipped == 0) {
            return -1L;
        }
        return skipped;
    }

    @Override // java.io.InputStream
    public final int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override // java.io.InputStream
    public final int read(byte[] data, int off, int len) throws IOException {
        int length = data.length;
        int end = off + len;
        // Only the end of the range is checked; the tail stream fills data from off to off+read,
        // and decryption overwrites those same bytes.
        if (length < end) {
            throw new ArrayIndexOutOfBoundsException(end);
        }
        int read = this.tail.read(data, off, len);
        // End of the ciphertext, so the tag is checked here before -1 is returned.
        if (read == -1) {
            finishStream();
            return -1;
        }
        // The count from update, not the raw count read, is what the caller receives.
        return this.cipher.update(data, off, read, data, off);
    }
}
