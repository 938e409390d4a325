/*
 * Persists a Boolean flag under the fixed key MULTIPLE_RECORD_ENABLED through the shared base
 * storage, with false declared as its default value.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data.storage

import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class MultipleRecordEnabledStorage : PelraLinMitetixBaseStorage<Boolean>() {
    private val recordKey = "MULTIPLE_RECORD_ENABLED"

    override val key: String = recordKey

    override val default: Boolean = false
}
