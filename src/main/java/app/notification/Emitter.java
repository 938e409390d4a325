/*
 * Generic interface adding no methods to Source.
 */
package app.notification;

import app.reactive.Source;

public interface Emitter<T> extends Source<T> {
}
