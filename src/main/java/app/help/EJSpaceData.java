/*
 * Block data for a space block whose height is always 16 dp. Equality and hashing depend only on
 * that value, so any two instances compare equal.
 */
package app.help;

import work.upstarts.editorjskit.models.data.EJData;

public final class EJSpaceData extends EJData {
    public final int spaceDP;

    public EJSpaceData() {
        spaceDP = 16;
    }

    @Override
    public String toString() {
        return "EJSpaceData(spaceDP=" + this.spaceDP + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the height itself, which is 16 for every instance.
        return this.spaceDP;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true, and a non-EJSpaceData or null argument yields false.
        if (this != other) {
            if (other instanceof EJSpaceData) {
                EJSpaceData data = (EJSpaceData) other;
                if (this.spaceDP == data.spaceDP) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
