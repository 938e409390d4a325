package ru.pelralin.mitetix.core.schemas.enums

/**
 * itemId runs 1 to 14 without gaps, with 99 reserved for everything else.
 */
enum class CardError(val itemId: Int) {
    WRITE_ERROR(1),                  // Ошибка записи
    CONTROL_READ_ERROR(2),           // Ошибка контрольного чтения
    COMPARE_DATA_ERROR(3),           // Ошибка сравнения данных
    WRITE_AUTH_BLOCKS_ERROR(4),      // Ошибка записи аутентификационных блоков
    WRITE_BLOCK_SIZE_ERROR(5),       // Ошибка записи по размеру блока
    WRITE_TAG_LOST_ERROR(6),         // Ошибка потери метки
    WRITE_IO_ERROR(7),               // Ошибка записи ввода/вывода
    CHECK_AUTH_BLOCKS_ERROR(8),      // Ошибка проверки аутентификационных блоков
    CHECK_COMPARE_ERROR(9),          // Ошибка при сравнении
    CHECK_TAG_LOST_ERROR(10),        // Ошибка в процессе потери метки
    CHECK_IO_ERROR(11),              // Ошибка проверки ввода/вывода
    WRITE_SECURITY_ERROR(12),        // Ошибка безопасности записи
    WRITE_FAIL_MIFARE_CONNECT(13),   // Ошибка подключения к карте Mifare
    WRITE_VALIDATE_FAIL(14),         // Ошибка валидации после записи

    OTHER_ERROR(99);                 // Другие ошибки

    /**
     * fromId returns OTHER_ERROR for a null id and for any id with no entry, e.g. 0 or 15. It
     * never returns null.
     */
    companion object {
        /**
         * Получить значение по id
         */
        fun fromId(value: Int?): CardError = entries.firstOrNull { entry ->
            value?.let { entry.itemId == it } == true
        } ?: OTHER_ERROR
    }
}
