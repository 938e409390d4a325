package app.mask.slots;

/**
 * Decides which characters an input slot takes.
 */
public interface CharFilter {
    boolean accepts(char c);
}
