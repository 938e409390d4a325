/*
 * Holds an editable input mask as a linked list of slots and turns edits into slot changes and
 * cursor positions: insertText fills slots that accept each character, findDeletionPosition clears
 * slots backward, and toString renders them with placeholders. Unless fixed, addSlot keeps an
 * empty flagged slot after the last filled one and removeLastSlot trims surplus ones. insertText
 * and findDeletionPosition set overwrite, which toString reads.
 */
package app.mask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;
import java.util.Iterator;

import app.mask.slots.CharFilter;
import app.mask.slots.MaskChar;
import app.mask.slots.ValueInterpreter;

public final class MaskedText implements Mask {

	/**
	 * Must read fields in the same order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<MaskedText> CREATOR = new Parcelable.Creator<MaskedText>() {
		@Override
		public MaskedText createFromParcel(Parcel in) {
			MaskedText text = new MaskedText();
			text.fixed = in.readByte() != 0;
			text.placeholder = (Character) in.readSerializable();
			text.allowPartial = in.readByte() != 0;
			text.requiresFill = in.readByte() != 0;
			text.completed = in.readByte() != 0;
			text.overwrite = in.readByte() != 0;
			text.slots = in.readParcelable(SlotList.class.getClassLoader());
			return text;
		}

		@Override
		public MaskedText[] newArray(int size) {
			return new MaskedText[size];
		}
	};

	/**
	 * The slots of this mask.
	 */
	public SlotList slots;

	/**
	 * A fixed mask neither adds nor removes slots while its text changes.
	 */
	public boolean fixed;

	/**
	 * Shown by {@link #toString()} for empty slots; {@code '_'} when not set.
	 */
	public Character placeholder;

	/**
	 * Lets input skip empty slots that reject a character; such slots then show the placeholder.
	 */
	public boolean allowPartial;

	/**
	 * Refuses input when no empty slot is left from the insert position on.
	 */
	public boolean requiresFill;

	/**
	 * When set, a deletion never turns overwrite on.
	 */
	public boolean completed;

	public boolean overwrite;

	public MaskedText(MaskChar[] mask, boolean fixed) {
		overwrite = true;

		this.fixed = fixed;
		SlotList slotList = new SlotList();

		if ((slotList.size = mask.length) != 0) {
			SlotList.fillSlots(mask, slotList);
		}

		slots = slotList;

		// A non-fixed mask with a single slot gets an added empty slot at once.
		if (slotList.size == 1 && !fixed) {
			addSlot();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
		dest.writeSerializable(this.placeholder);
		dest.writeByte(this.allowPartial ? (byte) 1 : (byte) 0);
		dest.writeByte(this.requiresFill ? (byte) 1 : (byte) 0);
		dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
		dest.writeByte(this.overwrite ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.slots, flags);
	}

	public MaskedText() {
	}

	/**
	 * The new slot is built from the tail and carries the flag that removeLastSlot and the
	 * requiresFill check look for.
	 */
	public void addSlot() {
		if (!fixed) {
			SlotList valueSlots = slots;
			int after = valueSlots.size;
			MaskChar filler = valueSlots.tail;
			if (after < 0) {
				throw new IndexOutOfBoundsException("New slot position should be inside the slots list. Or on the tail (position = size)");
			}
			MaskChar newMaskChr = new MaskChar(filler);
			MaskChar prev = valueSlots.slotAt(after);
			MaskChar next;
			if (prev == null) {
				next = valueSlots.tail;
				prev = null;
			} else {
				next = prev.next;
			}
			newMaskChr.prev = prev;
			newMaskChr.next = next;
			if (prev != null) prev.next = newMaskChr;
			if (next != null) next.prev = newMaskChr;

			// after equals the old size, so a non-empty list always gets the new slot as its tail.
			if (after == 0) {
				valueSlots.head = newMaskChr;
			} else if (after == valueSlots.size) {
				valueSlots.tail = newMaskChr;
			}
			valueSlots.size++;

			newMaskChr.insert(0, null, false);
			newMaskChr.setFlag(-149635);
		}
	}

	public void clear() {
		SlotList valueSlots = slots;
		if (!valueSlots.isEmpty()) {
			// Following next from tail visits every slot back to the head.
			for (MaskChar maskChr = valueSlots.tail; maskChr != null; maskChr = maskChr.next) {
				maskChr.insert(0, null, false);
			}
		}

		removeLastSlot();
	}

	public int insertText(int start, CharSequence text) {

		SlotList valueSlots = slots;
		if (valueSlots.isEmpty() || !valueSlots.isValid(start) || text == null || text.length() == 0) {
			return start;
		}
		overwrite = true;

		MaskChar slot = valueSlots.slotAt(start);

		MaskChar maskChr;

		// Refuses all text unless some slot from start onward is empty, not fixed and not an added
		// slot.
		if (requiresFill) {
			maskChr = slot;
			if (maskChr == null) throw new IllegalArgumentException("first slot is null");
			boolean nothingToFill = true;
			do {
				if (!(
						maskChr.ignored.contains(-149635)
								|| maskChr.isFixed()
								|| maskChr.value != null
				)) {
					nothingToFill = false;
					break;
				}
				maskChr = maskChr.prev;
			} while (maskChr != null);
			if (nothingToFill) return start;
		}

		// Pushing from the end makes pop yield typed order: for "12", '1' pops first.
		ArrayDeque<Character> linkedList = new ArrayDeque<>(text.length());
		for (int i = text.length() - 1; i >= 0; i--) {
			linkedList.push(text.charAt(i));
		}

		while (!linkedList.isEmpty()) {

			Character inputChr = linkedList.pop();
			char typedChar = inputChr;

			maskChr = slot;

			boolean gap = false;
			boolean accepted;
			int skipCount = 0;

			// Walks forward until a slot accepts: a slot with a state tests the state's character
			// instead of the typed one, a fixed slot must match its value, and others ask their
			// filter.
			while (maskChr != null) {
				ValueInterpreter order = maskChr.state;
				char maybeChar = order == null ? typedChar : order.toChar();
				if (!maskChr.isFixed()) {
					CharFilter filter = maskChr.filter;
					accepted = filter == null || filter.accepts(maybeChar);
				} else {
					accepted = maskChr.value.equals(maybeChar);
				}

				if (accepted) break;

				if (!gap && !maskChr.isFixed()) {
					gap = true;
				}
				maskChr = maskChr.prev;
				skipCount++;
			}

			// Without allowPartial, a character that would skip a non-fixed slot is dropped.
			if (!allowPartial && gap) {

			} else {

				start += skipCount;
				MaskChar updateSlotPosition = valueSlots.slotAt(start);
				if (updateSlotPosition != null) {
					start = updateSlotPosition.insert(0, inputChr, skipCount > 0) + start;
					slot = valueSlots.slotAt(start);
					if (!fixed) {
						int n = 0;
						// If the last slot is filled, appends an empty one so input can keep
						// growing.
						MaskChar nothingToFill = valueSlots.tail;
						while (nothingToFill != null && nothingToFill.value == null) {
							n++;
							nothingToFill = nothingToFill.next;
						}
						if (n < 1) addSlot();
					}
				}
			}
		}

		int skip = slot != null ? slot.skipCount(0) : 0;
		if (skip > 0) start += skip;

		maskChr = valueSlots.slotAt(start);
		// overwrite stays true unless the cursor lands on a skippable slot.
		overwrite = maskChr == null || !maskChr.isSkippable();

		return start;
	}

	public int findDeletionPosition(int position, int length, boolean after) {
		SlotList valueSlots = this.slots;
		int current = position;
		// Clears length slots backward from position; fixed slots stay unless after is true and
		// length is 1.
		for (int i = 0; i < length; i++) {
			if (valueSlots.isValid(current)) {
				MaskChar slot = valueSlots.slotAt(current);
				if (slot != null && (!slot.isFixed() || (after && length == 1))) {
					current += slot.insert(0, null, false);
				}
			}
			current--;
		}

		// Example: position 5, length 2 and zero insert offsets clear slots 5 and 4, giving cursor
		// 4.
		int cursorPosition = current + 1;
		removeLastSlot();

		int cursorPos = cursorPosition;
		int fixedPos = cursorPosition;
		// Steps left over fixed slots before the cursor, never taking position 0: with cursor 4,
		// fixed slots 3 and 2 and an open slot 1, cursorPos becomes 2 and fixedPos 1.
		do {
			--fixedPos;
			MaskChar fixedSlot = valueSlots.slotAt(fixedPos);
			if (fixedSlot == null || !fixedSlot.isFixed() || fixedPos <= 0) {
				break;
			}
			cursorPos = fixedPos;
		} while (true);

		overwrite = fixedPos <= 0 && !completed;

		// Deleting one character at a fixed slot puts the cursor before the fixed run; otherwise
		// it goes to the run's start.
		if (fixedPos > 0) {
			if (valueSlots.isValid(position) && valueSlots.slotAt(position).isFixed() && length == 1) {
				cursorPosition = fixedPos;
			} else {
				cursorPosition = cursorPos;
			}
		}

		if (cursorPosition < 0 || cursorPosition > valueSlots.size) {
			cursorPosition = 0;
		}

		return cursorPosition;
	}

	public void removeLastSlot() {
		SlotList valueSlots = slots;
		if (fixed || valueSlots.isEmpty()) {
			return;
		}
		// While the tail and its neighbour are both empty added slots, removes the slot at the
		// last position, so such trailing slots shrink to one.
		MaskChar startSlot = valueSlots.tail;
		MaskChar endSlot = startSlot.next;
		while (startSlot.ignored.contains(-149635)
				&& endSlot.ignored.contains(-149635)
				&& startSlot.value == null
				&& endSlot.value == null
		) {
			int size = valueSlots.size - 1;
			if (!valueSlots.isValid(size)) {
				throw new IndexOutOfBoundsException("Slot position should be inside the slots list");
			}

			MaskChar remove = valueSlots.slotAt(size);
			if (remove != null) {
				for (MaskChar chr : valueSlots) {
					if (chr == remove) {
						MaskChar remNext = remove.next;
						MaskChar remPrev = remove.prev;
						// A slot with no next was the head; one with no prev was the tail.
						if (remNext != null) remNext.prev = remPrev;
						else valueSlots.head = remPrev;
						if (remPrev != null) remPrev.next = remNext;
						else valueSlots.tail = remNext;
						valueSlots.size--;
						break;
					}
				}
			}
			startSlot = endSlot;
			endSlot = endSlot.next;
		}
	}

	/**
	 * Returns the text of this mask, using the placeholder for empty slots where allowed.
	 *
	 * @return the mask text
	 */
	@Override
	public String toString() {
		// Walks from head via prev in position order, writing a slot if it is skippable,
		// allowPartial is set, or overwrite is on and the position past its skip run is valid; an
		// empty slot shows the placeholder only when skippable or allowPartial, and otherwise ends
		// the text.
		SlotList valueSlots = slots;

		if (valueSlots.isEmpty()) {
			return "";
		}

		MaskChar slot = valueSlots.head;
		boolean allowPartial = this.allowPartial;

		int index = 0;
		StringBuilder str = new StringBuilder();

		while (slot != null) {
			Character character = slot.value;
			boolean skip = slot.isSkippable();

			if (skip || allowPartial || overwrite && valueSlots.isValid((slot.skipCount(0) - 1) + index)) {
				if (character == null && (allowPartial || skip)) {
					Character filler = placeholder;
					character = filler != null ? (char) filler : '_';
				} else if (character == null) {
					break;
				}

				str.append(character);
				slot = slot.prev;
				index++;
				continue;
			}
			break;
		}

		return str.toString();
	}

	@Override
	public Iterator<MaskChar> iterator() {
		// Delegates to the slot list, so it reflects slots added or removed.
		return slots.iterator();
	}
}
