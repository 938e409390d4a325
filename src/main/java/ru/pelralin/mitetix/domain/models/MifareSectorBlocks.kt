package ru.pelralin.mitetix.domain.models

/**
 * Представление информации о блоках сектора MIFARE Classic.
 */
data class MifareSectorBlocks(
    val firstBlock: Int,
    val blockCount: Int
) {
    /**
     * The trailer is the sector's last block: firstBlock 4 with blockCount 4 gives 7.
     */
    val trailerBlock: Int get() = firstBlock + blockCount - 1
    val lastBlock: Int get() = trailerBlock
    
    fun allBlocks(): IntRange = firstBlock..trailerBlock
    
    // Все блоки сектора, кроме трейлера
    fun dataBlocks(): IntRange = firstBlock until trailerBlock
}
