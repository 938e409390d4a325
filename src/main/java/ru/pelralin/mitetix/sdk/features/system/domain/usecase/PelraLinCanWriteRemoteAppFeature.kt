/*
 * Reports whether the stored app feature tags, mapped to AppFeatureTag values, include
 * CAN_WRITE_REMOTE. A new storage object is created and read on every call.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.domain.mapper.mapToAppFeatures
import ru.pelralin.mitetix.sdk.features.system.domain.model.enumeration.AppFeatureTag

class PelraLinCanWriteRemoteAppFeature {
    fun execute(): Boolean {
        return AppFeatureTagsStorage().mapToAppFeatures().contains(AppFeatureTag.CAN_WRITE_REMOTE)
    }
}
