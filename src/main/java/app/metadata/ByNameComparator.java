/*
 * Raw comparator that orders Descriptor objects by the string form of their names, passing both
 * strings to BaseHelper.compareNullable.
 */
package app.metadata;

import app.model.Descriptor;
import app.naming.Names;
import app.util.BaseHelper;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        // Both arguments must be Descriptors, or the casts throw ClassCastException.
        return BaseHelper.compareNullable(Names.nameOf((Descriptor) obj).asString(), Names.nameOf((Descriptor) obj2).asString());
    }
}
