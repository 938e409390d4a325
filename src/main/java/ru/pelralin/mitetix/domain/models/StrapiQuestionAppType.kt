package ru.pelralin.mitetix.domain.models

/**
 * Типы для контента отдельных вопросов.
 */
enum class StrapiQuestionAppType(val identifier: String) {

    // Общее значение
    ALL("all"),
    // Только Суперtroika
    SUPER_MITETIX("superMitetix"),
    // Только Business-Mitetix
    BUSINESS_MITETIX("businessMitetix"),
    NONE("none"),
    UNKNOWN("");

    companion object {

        /**
         * Найти тип по идентификатору.
         */
        fun getTypeById(id: String): StrapiQuestionAppType {
            // Any id that matches no identifier falls back to UNKNOWN, so this lookup never
            // throws.
            return StrapiQuestionAppType.entries.find { it.identifier == id } ?: UNKNOWN
        }
    }
}
