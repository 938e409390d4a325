package app.help;

import annotations2.NonNull2;
import enums.EnumEntries;
import helpers.Logger2;

import work.upstarts.editorjskit.models.EJAbstractBlockType;

public enum EJBlockType implements EJAbstractBlockType {

    /**
     * getJsonName returns this string, so renaming a constant leaves its JSON name unchanged.
     */
    QUESTION("question"),
    SPACE("space");

    private static final EnumEntries $ENTRIES = Logger2.enumEntries(values());
    @NonNull2
    private final String jsonName;

    EJBlockType(String jsonName) {
        this.jsonName = jsonName;
    }

    @Override
    public final String getJsonName() {
        return jsonName;
    }
}
