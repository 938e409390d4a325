/*
 * List view over a ByteString array. Size and get read the segments array directly, and the search
 * methods reject arguments that are not ByteStrings before delegating to the superclass.
 */
package util.io;

import java.util.RandomAccess;

public final class SegmentList extends kotlin.collections.g implements RandomAccess {
    public final ByteString[] segments;
    public final int[] segmentOffsets;

    public SegmentList(ByteString[] segments, int[] segmentOffsets) {
        super(0);
        this.segments = segments;
        this.segmentOffsets = segmentOffsets;
    }

    @Override
    public final boolean contains(Object obj) {
        // Any argument that is not a ByteString, including null, is reported absent without
        // reaching the superclass search.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // There is no bounds check beyond the array's own, so an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.segments[i];
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final int indexOf(Object obj) {
        // Returns -1, the List not-found value, for any argument that is not a ByteString;
        // lastIndexOf below does the same.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
