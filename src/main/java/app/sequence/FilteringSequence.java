/*
 * Wraps a sequence together with a boolean and a predicate. Each iterator() call builds a new
 * FilteringIterator from this object, so every call starts a separate pass over the wrapped
 * sequence.
 */
package app.sequence;

import java.util.Iterator;

import functions.UnaryFunction;

public final class FilteringSequence implements DropTakeSequence {
   public final boolean sendWhen;
   public final Object predicate;
   public final DropTakeSequence sequence;

   public FilteringSequence(DropTakeSequence sequence, boolean sendWhen, UnaryFunction predicate) {
      this.sequence = sequence;
      this.sendWhen = sendWhen;
      this.predicate = predicate;
   }

   @Override
   public final Iterator iterator() {
      return new FilteringIterator(this);
   }
}
