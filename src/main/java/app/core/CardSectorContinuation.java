/*
 * Resume frame for MifareCardReader.authSector: invokeSuspend stores the resumed value and
 * re-enters that method with this object.
 */
package app.core;

import ru.pelralin.mitetix.core.schemas.models.CardSectorRead;

public final class CardSectorContinuation extends e7.c_2 {
    public CardSectorRead sector;
    public final MifareCardReader reader;
    public int label;
    public Object result;

    public CardSectorContinuation(MifareCardReader mifareCardReader, e7.c_2 completion) {
        super(completion);
        this.reader = mifareCardReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // authSector gets fixed arguments here; this frame is passed as the continuation.
        return this.reader.authSector(0, null, false, null, this);
    }
}
