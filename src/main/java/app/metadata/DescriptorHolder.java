/*
 * Immutable holder for one Descriptor whose BaseHelper base is always built with 17.
 */
package app.metadata;

import app.model.Descriptor;
import app.util.BaseHelper;

public final class DescriptorHolder extends BaseHelper {
    public final Descriptor descriptor;

    public DescriptorHolder(Descriptor descriptor) {
        super(17);
        this.descriptor = descriptor;
    }
}
