/*
 * Feature tags, each carrying the string key held in identifier.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model.enumeration

enum class FeatureTag(val identifier: String) {
    HAS_NFC("hasNfc"),
    HAS_MIFARE("hasMifare"),
    IS_EXPERIMENTAL("isExperimental"),
    MULTIPLE_WRITE("multipleWrite")
}
