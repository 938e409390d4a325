/*
 * Carries the fields for creating a user organization; every field is nullable and starts as null.
 * Two JSON names differ from their property names: firstName is sent as "firstname" and lastName
 * as "surname".
 */
package ru.pelralin.mitetix.core.schemas.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest

/**
 * Запрос на создание организации
 */
@JsonClass(generateAdapter = true)
public class CreateUserOrganizationRequestBody : PelraLinMitetixBodyRequest {
    /**
     * Transient, so the message type stays out of the JSON body, which carries the annotated
     * fields.
     */
    @Transient
    override var msgType: String = "app_create_userorganization"

    /**
     * id типа организации
     */
    @Json(name = "legalEntityTypeId")
    public var legalEntityTypeId: Int? = null

    /**
     * Имя
     */
    @Json(name = "firstname")
    public var firstName: String? = null

    /**
     * Фамилия
     */
    @Json(name = "surname")
    public var lastName: String? = null

    /**
     * Название организации
     */
    @Json(name = "name")
    public var name: String? = null

    /**
     * email
     */
    @Json(name = "email")
    public var email: String? = null

    /**
     * Телефон
     */
    @Json(name = "phone")
    public var phone: String? = null

    /**
     * ИНН организации
     */
    @Json(name = "vatNumber")
    public var vatNumber: String? = null
}
