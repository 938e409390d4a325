/*
 * Keeps an ordered list of registered transcode entries and answers which transcoder, or which
 * result classes, lead from a source class to a requested class. Both lookups run under the
 * instance lock. Both treat a target that already accepts the source as needing no conversion.
 */
package image.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList transcoders;

    public TranscoderRegistry(int i) {
        switch (i) {
            case 1:
                this.transcoders = new ArrayList();
                return;
            default:
                this.transcoders = new ArrayList();
                return;
        }
    }

    /**
     * The first match in list order wins; an entry matches when it accepts the source class and
     * its result class fits the target.
     */
    public synchronized ResourceTranscoder get(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return ByteBufferTranscoder.IDENTITY;
        }
        Iterator it = this.transcoders.iterator();
        while (it.hasNext()) {
            TranscodeEntry transcodeEntry = (TranscodeEntry) it.next();
            if (transcodeEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcodeEntry.resourceClass)) {
                return transcodeEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from ".concat(String.valueOf(cls)) + " to ".concat(String.valueOf(cls2)));
    }

    /**
     * Unlike get, this never throws: it returns an empty list when nothing matches, and each
     * result class appears once, in registration order.
     */
    public synchronized ArrayList getTranscodeTypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        Iterator it = this.transcoders.iterator();
        while (it.hasNext()) {
            TranscodeEntry transcodeEntry = (TranscodeEntry) it.next();
            if (transcodeEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcodeEntry.resourceClass) && !arrayList.contains(transcodeEntry.resourceClass)) {
                arrayList.add(transcodeEntry.resourceClass);
            }
        }
        return arrayList;
    }
}
