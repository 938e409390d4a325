/*
 * Reports whether the stored app feature tags include WRITE_CHECK. @PublishedApi lets public
 * inline functions reach this internal class.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper.mapToAppFeatures
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

@PublishedApi
internal class PelraLinRequiredWriteCheckAppFeature {
    fun execute(): Boolean {
        return AppFeatureTagsStorage().mapToAppFeatures().contains(AppFeatureTag.WRITE_CHECK)
    }
}
