/*
 * Writes the given tag strings through a new AppFeatureTagsStorage on each call, passing the list
 * on unchanged, even when it is empty.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage

public class PelraLinMitetixUpdateAppFeatureTags internal constructor() {

    /**
     * The stored tags are what PelraLinMitetixSuspendSalesAppFeature checks.
     */
    public fun execute(values: List<String>) {
        AppFeatureTagsStorage().write(values)
    }
}
