/*
 * Works as an RxJava mapping function that turns a Strapi question-categories response into
 * StrapiQuestionContentData items, each carrying the id and name of its category. Missing ids
 * become 0 and missing strings become empty.
 */
package app.questions

import io.reactivex.rxjava3.functions.Function
import ru.pelralin.mitetix.core.schemas.ServerStrapiResponse
import ru.pelralin.mitetix.core.schemas.models.StrapiQuestionCategoriesResponse
import ru.pelralin.mitetix.domain.models.StrapiQuestionAppType
import ru.pelralin.mitetix.domain.models.StrapiQuestionContentData

/**
 * Flattens the questions of all Strapi categories into a single list.
 */
object QuestionsMapper : Function<Any, Any> {

    override fun apply(data: Any): Any {
        // Type erasure means only ServerStrapiResponse is checked at runtime; a payload with other
        // element types fails later, when its categories are read.
        val strapiResponse = data as ServerStrapiResponse<StrapiQuestionCategoriesResponse>
        // A null data list yields an empty list. Categories keep their order, so categories with 2
        // and 3 questions give 5 items, the first category's questions first.
        return strapiResponse.data
            .orEmpty()
            .mapNotNull { category ->
                category.attributes?.questions?.data.orEmpty().map { question ->
                    StrapiQuestionContentData(
                        id = question.id ?: 0,
                        question = question.attributes?.question.orEmpty(),
                        // Relative url values in the answer are turned into absolute ones
                        answerJSON = question.attributes?.answer.orEmpty()
                            .replace("\"url\":\"", "\"url\":\"https://cms.example"),
                        appType = StrapiQuestionAppType.getTypeById(question.attributes?.app.orEmpty()),
                        createdAt = question.attributes?.createdAt.orEmpty(),
                        updatedAt = question.attributes?.updatedAt.orEmpty(),
                        publishedAt = question.attributes?.publishedAt.orEmpty(),

                        categoryId = category.id ?: 0,
                        categoryName = category.attributes?.name.orEmpty(),
                    )
                }
            }.flatten()
    }
}
