/*
 * Three forms, each tied to a fixed int returned by getLength: 0 for LONG, -1 for SHORT and -2 for
 * INDEFINITE.
 */
package encoding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LengthForm {
  LONG(0),
  SHORT(-1),
  INDEFINITE(-2);
  
  private final int length;
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  
  LengthForm(int length) {

    this.length = length;
  }

  public final int getLength() {

    return length;
  }
}
