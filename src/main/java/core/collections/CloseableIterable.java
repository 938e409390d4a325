package core.collections;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

/**
 * An {@code Iterable} that can also be released and closed.
 */
public interface CloseableIterable<T> extends Iterable<T>, Releasable, Closeable {
}
