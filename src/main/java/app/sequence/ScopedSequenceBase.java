/*
 * An abstract subclass of Logger2 that adds no members of its own.
 */
package app.sequence;

import logging.Logger2;

public abstract class ScopedSequenceBase extends Logger2 {
}
