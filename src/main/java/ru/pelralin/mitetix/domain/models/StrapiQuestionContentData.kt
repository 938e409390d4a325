/*
 * Carries one question with its answer kept as a raw JSON string, plus app type, timestamps and
 * category; it is Serializable.
 */
package ru.pelralin.mitetix.domain.models

import java.io.Serializable

/**
 * isExpanded is the only field with a default, so it is false unless a caller sets it.
 */
data class StrapiQuestionContentData(
    // Id вопроса
    val id: Int,
    val question: String,
    val answerJSON: String,
    val appType: StrapiQuestionAppType,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    // Id категории
    val categoryId: Int,
    val categoryName: String,
    val isExpanded: Boolean = false
) : Serializable
