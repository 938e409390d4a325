package auth.flow;

import enums.EnumEntries;
import r7.EnumUtils;

public enum AuthMode {
    AFTER_AUTH,
    CREATE_NEW;
    
    /**
     * Built once from values(), so entries follow declaration order and ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumUtils.entriesOf(values());
}
