/*
 * Base for read-only collections: add, remove, retain and clear methods throw
 * UnsupportedOperationException. toArray copies through hooks that subclasses supply. Stream,
 * spliterator and default-method calls bridge between java.util types and the j$ library types
 * through wrapper conversions. Subclasses expose an optional backing array with a start and end
 * range, plus a copyElements fill, which toArray combines to build its result.
 */
package service;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable, Collection {
    /**
     * Shared zero-length array; toArray() passes it, so a non-empty collection always gets a newly
     * allocated array, while an empty one returns this shared instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.lang.Iterable
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override // java.util.Collection
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    public final j$.util.Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        // A null argument is rejected up front with a NullPointerException.
        Objects.requireNonNull(objArr);
        int size = size();
        int length = objArr.length;
        // Example: size 3 with a length-1 array takes this branch; with a length-5 array, slot 3
        // is set to null to mark the end.
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // The backing-array case copies straight from start to end, typed like the
                // argument's array class, and returns without calling copyElements.
                return Arrays.copyOfRange(backingArray, getStart(), getEnd(), objArr.getClass());
            }
            if (length != 0) {
                // Shrinking to length 0 and then growing yields a null-filled array of the
                // argument's component type with length size.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            objArr[size] = null;
        }
        // copyElements writes the elements into the chosen array; when the argument was big
        // enough, that is the caller's own array.
        copyElements(objArr);
        return objArr;
    }

    public abstract Object[] getBackingArray();

    public abstract int getEnd();

    public abstract int getStart();

    public abstract int copyElements(Object[] objArr);
}
