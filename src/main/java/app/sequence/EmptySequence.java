/*
 * A sequence with no elements, shared through one static instance, whose iteration yields Kotlin's
 * empty iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements DropTakeSequence, IterableSource {
   public static final EmptySequence instance = new EmptySequence();

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   /**
    * n is ignored, even when negative, since dropping from no elements leaves none.
    */
   @Override
   public final DropTakeSequence drop(int n) {
      return instance;
   }

   @Override
   public final DropTakeSequence take(int n) {
      return instance;
   }
}
