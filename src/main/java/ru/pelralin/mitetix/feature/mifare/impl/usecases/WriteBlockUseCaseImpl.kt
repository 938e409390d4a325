package ru.pelralin.mitetix.feature.mifare.impl.usecases

internal fun WriteAndVerifyBlockParams.mapToTryWriteBlock() = TryWriteBlockParams(
    writeBlockData = commonParams.writeBlockData,
    authenticateSectorData = commonParams.authenticateSectorData,
)

/**
 * The flag is inverted: needVerificationAfterRecord false means verification is skipped.
 */
internal fun WriteAndVerifyBlockParams.mapToTryVerifyBlockParams() = TryVerifyBlockParams(
    writeBlockData = commonParams.writeBlockData,
    skipVerifyBlock = !commonParams.needVerificationAfterRecord,
)
