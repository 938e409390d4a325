package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper.mapToAppFeatures
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

public class PelraLinMitetixSuspendSalesAppFeature {

    /**
     * Reads storage on every call, so it reflects the latest tags written by
     * PelraLinMitetixUpdateAppFeatureTags.
     */
    public fun execute(): Boolean {
        val features = AppFeatureTagsStorage().mapToAppFeatures()

        return features.contains(AppFeatureTag.SUSPENDED_SALES)
    }
}
