/*
 * Error collector on an AtomicReference shared between threads. Errors are merged by
 * compare-and-set until tryTerminateConsumer swaps in a sentinel. That swap delivers onComplete or
 * the merged error to one observer, and any later call delivers nothing.
 */
package app.notification;

import app.observer.TerminalObserver;
import app.support.LazyKt;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/** Collects errors until it is swapped for the terminal sentinel. */
public final class TerminalState extends AtomicReference<Throwable> {
    /**
     * When the sentinel is already set, the error goes to LazyKt.onError and the method returns
     * false.
     */
    public boolean addThrowable(Throwable error) {
        while (true) {
            Throwable current = (Throwable) get();
            if (current == Terminals.TERMINATED) {
                LazyKt.onError(error);
                return false;
            }
            // A second error wraps the first. For example, A then B leaves CompositeException(A,
            // B).
            Throwable updated = current == null ? error : new CompositeException(current, error);
            // Retries the same swap while the slot still holds current. If another thread changed
            // it, the outer loop rebuilds updated from the new value.
            do {
                if (compareAndSet(current, updated)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    public void tryTerminateConsumer(TerminalObserver observer) {
        Throwable error = (Throwable) get();
        TerminatedMarker terminated = Terminals.TERMINATED;
        if (error != terminated) {
            // getAndSet is atomic, so only one caller receives the collected error.
            error = (Throwable) getAndSet(terminated);
        }
        if (error == null) {
            observer.onComplete();
        } else if (error != terminated) {
            observer.onError(error);
        }
    }
}
