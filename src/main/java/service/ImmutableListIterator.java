/*
 * Bidirectional read-only iterator over an ImmutableListBase, tracking a cursor that sits between
 * elements from 0 to the size read at construction. next and previous move the cursor and read
 * through the list's get, while add and set throw.
 */
package service;

import com.google.android.gms.internal.location.p_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import utils.Utils;

public final class ImmutableListIterator extends p_2 implements ListIterator {
    public int cursor;
    public final ImmutableListBase list;
    public final int size;

    public ImmutableListIterator(ImmutableListBase immutableList, int i) {
        super(1);
        int size2 = immutableList.size();
        // A start equal to size is valid and places the cursor after the last element; anything
        // outside 0 to size throws IndexOutOfBoundsException.
        if (i < 0 || i > size2) {
            throw new IndexOutOfBoundsException(Utils.badPositionIndex(i, size2, "index"));
        }
        this.size = size2;
        this.cursor = i;
        this.list = immutableList;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Example: in a 3-element list started at 3, previous moves the cursor to 2 and
            // returns element 2; previousIndex then gives 1.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
