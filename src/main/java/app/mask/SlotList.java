package app.mask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.mask.slots.MaskChar;
import app.mask.slots.MaskCharFactory;

/**
 * The chained slots of a {@link MaskedText}: {@code head} is the first slot, {@code tail} the last;
 * a slot's {@code prev} is the one after it and its {@code next} the one before it.
 */
public final class SlotList implements Iterable<MaskChar>, Parcelable {

    public int size;
    public MaskChar head;
    public MaskChar tail;

    /**
     * Fills {@code list} with copies of {@code mask}, linked in order. The list's size is already
     * set by the caller.
     */
    public static void fillSlots(MaskChar[] mask, SlotList list) {
        MaskChar previous = null;
        for (MaskChar source : mask) {
            MaskChar slot = new MaskChar(source);
            if (previous == null) {
                list.head = slot;
            } else {
                previous.prev = slot;
                slot.next = previous;
            }
            previous = slot;
        }
        list.tail = previous;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isValid(int index) {
        return index >= 0 && index < size;
    }

    /** The slot at {@code index}, or null when the index is outside the list. */
    public MaskChar slotAt(int index) {
        if (!isValid(index)) {
            return null;
        }
        MaskChar slot = head;
        for (int i = 0; i < index && slot != null; i++) {
            slot = slot.prev;
        }
        return slot;
    }

    @Override
    public Iterator<MaskChar> iterator() {
        return new Iterator<MaskChar>() {
            private MaskChar current = head;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public MaskChar next() {
                if (current == null) {
                    throw new NoSuchElementException();
                }
                MaskChar slot = current;
                current = current.prev;
                return slot;
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as the slot count, then per slot whether it is fixed and its character.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        for (MaskChar slot : this) {
            dest.writeByte(slot.isFixed() ? (byte) 1 : (byte) 0);
            dest.writeSerializable(slot.value);
        }
    }

    public static final Parcelable.Creator<SlotList> CREATOR = new Parcelable.Creator<SlotList>() {
        @Override
        public SlotList createFromParcel(Parcel in) {
            int count = in.readInt();
            MaskChar[] slots = new MaskChar[count];
            for (int i = 0; i < count; i++) {
                boolean fixed = in.readByte() != 0;
                Character value = (Character) in.readSerializable();
                slots[i] = fixed ? MaskCharFactory.fixed(value) : MaskCharFactory.slot();
                slots[i].value = value;
            }
            SlotList list = new SlotList();
            list.size = count;
            if (count != 0) {
                fillSlots(slots, list);
            }
            return list;
        }

        @Override
        public SlotList[] newArray(int size) {
            return new SlotList[size];
        }
    };
}
