/*
 * Transcodes a resource either by returning it untouched or by copying the bytes of a buffer,
 * reached through the resource's wrapped object, into a new resource. The type chosen at
 * construction picks the behaviour. TranscoderRegistry hands out the type-0 IDENTITY instance when
 * no conversion is needed.
 */
package image.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.gif.e_2;

import buffers.ArrayView;
import buffers.BufferCache;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferTranscoder implements ResourceTranscoder {
    public static final ByteBufferTranscoder IDENTITY = new ByteBufferTranscoder(0);
    public final int type;

    public ByteBufferTranscoder(int i) {
        this.type = i;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        switch (this.type) {
            case 0:
                return resource;
            default:
                // asReadOnlyBuffer gives an independent view, so the position change below never
                // moves the buffer held by the resource.
                ByteBuffer asReadOnlyBuffer = ((e_2) resource.get()).a.a.a.d.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferCache.reference;
                ArrayView arrayView = null;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    arrayView = new ArrayView(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                }
                byte[] bytes;
                if (arrayView != null && arrayView.offset == 0 && arrayView.length == ((byte[]) arrayView.array).length) {
                    bytes = asReadOnlyBuffer.array();
                } else {
                    // Copy the whole buffer into a new array
                    ByteBuffer copySource = asReadOnlyBuffer.asReadOnlyBuffer();
                    // The copy spans index 0 to limit whatever the current position is; for
                    // example, a buffer with limit 512 and position 100 yields 512 bytes.
                    bytes = new byte[copySource.limit()];
                    ((Buffer) copySource).position(0);
                    copySource.get(bytes);
                }
                return new e0_2(bytes);
        }
    }
}
