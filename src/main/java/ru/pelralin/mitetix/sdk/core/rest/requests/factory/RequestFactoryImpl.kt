/*
 * Builds server requests by wrapping a body in a message with a header that describes the device,
 * card, session, phone, language and region. createRequest reads the terminal serial, current time
 * and locale from Core. It computes feature tags from device NFC support, runtime config and
 * stored settings. When no regionId is given, it falls back to the stored selected region.
 */
package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import android.content.Context

import java.util.ArrayList

import sdkcore.Core

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.core.rest.requests.HeadRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.MessageRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.sdk.features.card.data.storage.MultipleRecordEnabledStorage
import ru.pelralin.mitetix.sdk.features.core.domain.model.enumeration.FeatureTag
import ru.pelralin.mitetix.sdk.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

/**
 * Prepares rest request from the given json serializable body.
 *
 * @property core the sdk core.
 */
class RequestFactoryImpl(
    private val core: Core,
) : RequestFactory {

    /**
     * Recomputed on every read, so each request reflects current NFC support, runtime config and
     * storage. Tags are added in a fixed order: NFC, MIFARE, experimental, multiple write.
     */
    private val featureTags: ArrayList<String>
        get() {
            val context: Context = core.context
            val tags = ArrayList<String>()

            if (PelraLinMitetixNfcHelper.hasNFC(context)) {
                tags.add(FeatureTag.HAS_NFC.identifier)
            }

            if (PelraLinMitetixNfcHelper.hasMifareClassicSupport(context)) {
                tags.add(FeatureTag.HAS_MIFARE.identifier)
            }

            if (PelraLinMitetixSdkRuntimeConfig.enableExperimentalFeatures()) {
                tags.add(FeatureTag.IS_EXPERIMENTAL.identifier)
            }

            // read() may return null; only an explicit true adds the tag.
            if (MultipleRecordEnabledStorage().read() == true) {
                tags.add(FeatureTag.MULTIPLE_WRITE.identifier)
            }

            return tags
        }

    override fun <T : PelraLinMitetixBodyRequest> createRequest(
        body: T,
        sessionId: String?,
        cardSerial: String?,
        phone: String?,
        regionId: Long?,
    ): ServerRequest<T> {
        // HeadRequest takes its arguments by position, so their order here must match its
        // constructor.
        val head = HeadRequest(
            body.msgType,
            core.terminal.termSerial(),
            cardSerial,
            core.timeSource.currentTime,
            sessionId,
            phone,
            core.locale.localeLanguage(),
            featureTags,
            regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id
        )

        val message = MessageRequest(
            head = head,
            body = body,
        )

        return ServerRequest(
            message = message
        )
    }
}
