/*
 * Orders threads by a delegate comparator and breaks ties so that distinct entries rarely compare
 * equal. With sortOrder 0 the delegate is a ThreadComparator and ties fall back to thread id.
 * Otherwise the delegate is another ThreadOrderComparator and ties fall back to identity hash
 * codes, which can themselves be equal and still give 0.
 */
package app.crash;

import app.comparators.ThreadComparator;
import app.util.BaseHelper;

import java.util.Comparator;

public final class ThreadOrderComparator implements Comparator {
    public final int sortOrder;
    public final Comparator delegate;

    public ThreadOrderComparator(Comparator comparator, int sortOrder) {
        this.sortOrder = sortOrder;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.sortOrder) {
            case 0: {
                // A null thread is compared as if its id were 0.
                Comparable zero = 0L;
                int result = ((ThreadComparator) this.delegate).compare(first, second);
                if (result != 0) {
                    return result;
                }
                Thread thread = (Thread) first;
                Comparable firstId = thread != null ? Long.valueOf(thread.getId()) : zero;
                Thread thread2 = (Thread) second;
                Comparable secondId = thread2 != null ? Long.valueOf(thread2.getId()) : zero;
                return BaseHelper.compareNullable(firstId, secondId);
            }
            default: {
                // Example: when the delegate returns 0, two objects are ordered by their identity
                // hash codes.
                int result = ((ThreadOrderComparator) this.delegate).compare(first, second);
                return result != 0 ? result : BaseHelper.compareNullable(Integer.valueOf(System.identityHashCode(first)), Integer.valueOf(System.identityHashCode(second)));
            }
        }
    }
}
