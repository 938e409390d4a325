package ru.pelralin.mitetix.domain.models

import work.upstarts.editorjskit.models.EJBlock

/**
 * Полезная нагрузка ответа на отдельный вопрос.
 */
data class StrapiAnswersData(
    val blocks: List<EJBlock>
)
