/*
 * Holds the bytes of the 64-character Base64 alphabet, built once at class initialization.
 */
package util.io;

import x0.ByteStrings;

public abstract class Base64Alphabet {
    public static final byte[] alphabet;

    static {
        ByteString byteString = ByteString.EMPTY;
        // Index i holds the character for 6-bit value i; for example, 26 maps to 'a' and 63 to
        // '/'.
        alphabet = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
