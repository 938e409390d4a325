package app.mask.slots;

import java.util.HashSet;
import java.util.Set;

/**
 * One position of a mask: either fixed (a separator such as '(' or ' ' that is always shown) or an
 * input slot whose value the user types. Slots are chained: {@code prev} links to the following
 * slot, {@code next} to the preceding one (the order MaskedText walks them in).
 */
public final class MaskChar {

    /** The slot after this one. */
    public MaskChar prev;

    /** The slot before this one. */
    public MaskChar next;

    /** The character held; always set for a fixed slot, null for an empty input slot. */
    public Character value;

    /** The characters an input slot takes; null takes any. */
    public CharFilter filter;

    public ValueInterpreter state;

    /** Flags set on the slot, such as the mark of a slot added while typing. */
    public final Set<Integer> ignored = new HashSet<>();

    private final boolean fixed;

    public MaskChar(boolean fixed, Character value, CharFilter filter) {
        this.fixed = fixed;
        this.value = value;
        this.filter = filter;
    }

    /**
     * A copy without the links to neighbouring slots.
     */
    public MaskChar(MaskChar source) {
        this(source.fixed, source.value, source.filter);
        this.state = source.state;
        this.ignored.addAll(source.ignored);
    }

    public boolean isFixed() {
        return fixed && value != null;
    }

    public void setFlag(int flag) {
        ignored.add(flag);
    }

    /**
     * Puts {@code newValue} into the slot (null empties it) and returns how far the cursor moves
     * from {@code offset}. A fixed slot keeps its character and is only stepped over.
     */
    public int insert(int offset, Character newValue, boolean fromLeft) {
        if (newValue == null) {
            if (!isFixed()) {
                value = null;
                return 0;
            }
            return 1;
        }
        if (isFixed()) {
            return 1;
        }
        value = newValue;
        return 1;
    }

    /**
     * For a fixed slot, the index just past the run of fixed slots that starts here (counting from
     * {@code fromIndex}); -1 for an input slot.
     */
    public int skipCount(int fromIndex) {
        if (!isFixed()) {
            return -1;
        }
        if (prev == null || !prev.isFixed()) {
            return fromIndex + 1;
        }
        return prev.skipCount(fromIndex + 1);
    }

    /**
     * Whether this slot or one after it holds typed input.
     */
    public boolean isSkippable() {
        for (MaskChar slot = this; slot != null; slot = slot.prev) {
            if (slot.value != null && !slot.isFixed()) {
                return true;
            }
        }
        return false;
    }
}
