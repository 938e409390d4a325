package app.mask.slots;

/**
 * The two kinds of mask slot the screens build their masks from: '_' in a mask string becomes
 * {@link #slot()}, any other character {@link #fixed(char)}.
 */
public final class MaskCharFactory {

    private static final CharFilter DIGITS = Character::isDigit;

    private MaskCharFactory() {
    }

    /** An input slot that takes one digit. */
    public static MaskChar slot() {
        return new MaskChar(false, null, DIGITS);
    }

    /** A fixed slot always showing {@code c}. */
    public static MaskChar fixed(char c) {
        return new MaskChar(true, c, null);
    }
}
