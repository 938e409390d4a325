package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import java.io.Serializable

/**
 * Java Serializable: every field type, including DeliveryType, must also be serializable or
 * writing fails.
 */
data class DeliveryInfoData(
    //информация о способе есди он определен
    val type: DeliveryType?,
    val deliveryServiceId: String,  //service id
    val deliveryVariantId: String,  //variant id
    val postAddressZip: String,     //Индекс
    val postAddressStreet: String,  //Улица
    val postAddressHouse: String,  //Дом
    val firstName: String,
    val lastName: String,
    val phone: String,
) : Serializable
