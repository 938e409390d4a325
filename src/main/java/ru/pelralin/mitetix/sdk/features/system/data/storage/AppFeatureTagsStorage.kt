/*
 * Keeps the list of feature tag strings under APP_FEATURE_TAGS in the base storage, with an empty
 * list as its default.
 */
package ru.pelralin.mitetix.sdk.features.system.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

internal class AppFeatureTagsStorage : PelraLinMitetixBaseStorage<List<String>>() {

    override val key: String = "APP_FEATURE_TAGS"

    override val default: List<String> = emptyList()

}
