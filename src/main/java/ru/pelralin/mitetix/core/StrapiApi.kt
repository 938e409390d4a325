/*
 * Declares Retrofit GET endpoints that fetch question categories and question contents as
 * Observables of ServerStrapiResponse. Each argument is sent as a Strapi-style query parameter.
 */
package ru.pelralin.mitetix.core

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelralin.mitetix.core.schemas.ServerStrapiResponse
import ru.pelralin.mitetix.core.schemas.models.StrapiQuestionCategoriesResponse
import ru.pelralin.mitetix.core.schemas.models.StrapiQuestionContentResponse

interface StrapiApi {

    /**
     * Bracketed names such as pagination[pageSize] are sent literally as query keys, and only this
     * call takes sort.
     */
    @GET("mitetix-question-categories")
    fun getQuestionsByCategories(
        @Query("populate") populate: String,
        @Query("pagination[pageSize]") pagination: Int,
        @Query("locale[0]") locale: String,
        @Query("sort") sort: String
    ): Observable<ServerStrapiResponse<StrapiQuestionCategoriesResponse>>

    /**
     * Takes no sort parameter, so entries come back in whatever order the server uses.
     */
    @GET("mitetix-question-contents")
    fun getQuestionsByContents(
        @Query("populate") populate: String,
        @Query("pagination[pageSize]") pagination: Int,
        @Query("locale[0]") locale: String,
    ): Observable<ServerStrapiResponse<StrapiQuestionContentResponse>>
}
