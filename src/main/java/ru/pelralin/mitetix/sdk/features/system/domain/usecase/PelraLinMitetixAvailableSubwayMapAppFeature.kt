/*
 * Reports the subway map as available only when the feature tags include SUBWAY_MAP and the stored
 * map URL is non-empty.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper.mapToAppFeatures
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

class PelraLinMitetixAvailableSubwayMapAppFeature {
    fun execute(): Boolean {
        // The && short-circuits, so the URL is read only when the tag is present.
        return AppFeatureTagsStorage().mapToAppFeatures().contains(AppFeatureTag.SUBWAY_MAP) &&
                PelraLinMitetixGetSubwayMapUrl().execute().isNotEmpty()
    }
}
