/*
 * Defines two custom editor block types, each carrying the name it uses in block JSON, and returns
 * that name through the block-type interface.
 */
package app.help;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import work.upstarts.editorjskit.models.EJAbstractBlockType;

public enum EJBlockType implements EJAbstractBlockType {

    QUESTION("question"),
    SPACE("space");

    /**
     * Holds a list of all constants, built once from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String jsonName;

    EJBlockType(String jsonName) {
        this.jsonName = jsonName;
    }

    @Override
    public final String getJsonName() {
        return jsonName;
    }
}
