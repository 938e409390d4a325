/*
 * Enumerates two modes, AFTER_AUTH and CREATE_NEW, and also keeps them as a Kotlin EnumEntries
 * list.
 */
package auth.flow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthMode {
    AFTER_AUTH,
    CREATE_NEW;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
