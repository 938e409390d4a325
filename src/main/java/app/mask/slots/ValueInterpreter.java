package app.mask.slots;

/**
 * Gives the character a slot is tested with in place of the typed one.
 */
public interface ValueInterpreter {
    char toChar();
}
