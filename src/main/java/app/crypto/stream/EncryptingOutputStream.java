/*
 * Encrypts everything written to it with a GCM cipher and forwards the ciphertext to the wrapped
 * stream, then appends the authentication tag on close. Writes are cut into chunks of chunkSize
 * bytes, and each chunk is encrypted into outBuffer before it is written. close runs encryptFinal
 * into pending, writes the tag, destroys the cipher and closes the wrapped stream. The finished
 * flag keeps the tag from being written twice.
 */
package app.crypto.stream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

public final class EncryptingOutputStream extends OutputStream {
    public final NativeGCMCipher cipher;
    /**
     * Receives the tag, so the constructor's pendingLen is the tag length passed to encryptFinal.
     */
    public final byte[] pending;
    public final int chunkSize;
    public boolean finished = false;
    public final OutputStream out;
    public final byte[] outBuffer;

    public EncryptingOutputStream(OutputStream out, NativeGCMCipher cipher, int pendingLen) {
        this.out = out;
        this.cipher = cipher;
        this.pending = new byte[pendingLen];
        int blockSize = cipher.getCipherBlockSize();
        byte[] buffer = new byte[blockSize + 256];
        this.outBuffer = buffer;
        // The buffer has a block size of room beyond each chunk for update's output, and chunkSize
        // always comes out at 256; for example, a block size of 16 gives a 272-byte buffer and
        // 256-byte chunks.
        this.chunkSize = buffer.length - blockSize;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        boolean alreadyFinished = false;
        try {
            byte[] tag = this.pending;
            NativeGCMCipher gcmCipher = this.cipher;
            if (this.finished) {
                alreadyFinished = true;
            }
            if (!alreadyFinished) {
                this.finished = true;
                try {
                    // Writes the authentication tag after the encrypted data
                    gcmCipher.encryptFinal(tag, tag.length);
                    outputStream.write(tag);
                } finally {
                    gcmCipher.destroy();
                }
            }
        } finally {
            // The wrapped stream is closed even if finishing the cipher throws.
            outputStream.close();
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int off, int len) throws IOException {
        int end = off + len;
        if (data.length < end) {
            throw new ArrayIndexOutOfBoundsException(end);
        }
        // For example, len 600 gives two full 256-byte chunks and an 88-byte remainder, each
        // encrypted and written in turn.
        int chunks = len / this.chunkSize;
        int remainder = len % this.chunkSize;
        int offset = off;
        for (int chunk = 0; chunk < chunks; chunk++) {
            this.out.write(this.outBuffer, 0, this.cipher.update(data, offset, this.chunkSize, this.outBuffer, 0));
            offset += this.chunkSize;
        }
        if (remainder > 0) {
            this.out.write(this.outBuffer, 0, this.cipher.update(data, offset, remainder, this.outBuffer, 0));
        }
    }

    @Override // java.io.OutputStream
    public final void write(int oneByte) throws IOException {
        // Each single byte goes through the array path, costing one cipher update.
        write(new byte[]{(byte) oneByte}, 0, 1);
    }
}
