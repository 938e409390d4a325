/*
 * An iterator that yields each element of a MappedSequence's source after applying the parent's
 * transformer, one element per next call.
 */
package app.sequence;

import java.util.Iterator;

import markers.IteratorMarker;

public final class MappedIterator implements Iterator, IteratorMarker {
   public final Iterator delegate;
   public final MappedSequence parent;

   public MappedIterator(MappedSequence parent) {
      this.parent = parent;
      // The source iterator is created once here, so each MappedIterator makes a single pass.
      this.delegate = this.parent.sequence.iterator();
   }

   @Override
   public boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public Object next() {
      return parent.transformer.invoke(this.delegate.next());
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
