/*
 * Persists a list of feature tag identifier strings under APP_FEATURE_TAGS, defaulting to an empty
 * list.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class AppFeatureTagsStorage : PelraLinMitetixBaseStorage<List<String>>() {
    override val key: String = "APP_FEATURE_TAGS"
    override val default: List<String> = listOf()
}
