/*
 * Marker type for region list errors, adding nothing beyond CommonWithoutAuthErrors.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonWithoutAuthErrors

interface GetRegionsErrors : CommonWithoutAuthErrors
