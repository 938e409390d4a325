/*
 * String list type used to hold native library names for loading; it adds no behaviour of its own.
 */
package crypto.loader;

import java.util.ArrayList;

public final class LibraryList extends ArrayList<String> {
}
