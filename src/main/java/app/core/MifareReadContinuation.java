/*
 * Resume frame for MifareCardReader.readCardSectors. Its fields keep the card, the tag id, the
 * sector list, the iterators, the indices, the key index and the retry count across suspensions,
 * so the read loop can continue where it stopped.
 */
package app.core;

import android.nfc.tech.MifareClassic;

import java.util.Iterator;
import java.util.List;

public final class MifareReadContinuation extends e7.c_2 {
    public MifareClassic card;
    public Iterator blockIterator;
    public int blockIndex;
    public final MifareCardReader reader;
    public int keyIndex;
    public int label;
    public Object result;
    public int retryCount;
    public List sectors;
    public Iterator sectorIterator;
    public int sectorIndex;
    public String tagId;

    public MifareReadContinuation(MifareCardReader mifareCardReader, e7.c_2 completion) {
        super(completion);
        this.reader = mifareCardReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are fixed; the loop state travels in this frame.
        return this.reader.readCardSectors(null, null, this);
    }
}
