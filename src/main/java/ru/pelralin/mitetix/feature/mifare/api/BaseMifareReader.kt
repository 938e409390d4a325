package ru.pelralin.mitetix.feature.mifare.api

/**
 * Базовый интерфейс для работы с MIFARE чипами
 */
interface BaseMifareReader {

    /**
     * The raw block bytes are wrapped in a Result; check for success before using them.
     */
    suspend fun readBlock(blockIndex: Int): Result<ByteArray>
}
