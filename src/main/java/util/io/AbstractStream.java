/*
 * Abstract okio Sink that adds no members, so concrete subclasses must supply every Sink method.
 */
package util.io;

import okio.Sink;

public abstract class AbstractStream implements Sink {
}
