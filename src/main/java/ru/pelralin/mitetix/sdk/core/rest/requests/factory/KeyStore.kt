package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import java.lang.reflect.ParameterizedType
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

/**
 * Интерфейс описывающий способы подписи запросов от источника.
 */
interface KeyStore {
    /**
     * Генерация ключа
     * @param key Id ключа, можно указать произвольно
     * @return [KeyPair]
     */
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun generateKeyPair(key: String): KeyPair
    /**
     * Проверка сгенерирован ли ключ
     * @param alias Id ключа, можно указать произвольно
     * @return true если сгенерирован, false - нет
     */
    fun isKeyGenerated(alias: String?): Boolean
    /**
     * Удаление ключа
     * @param alias Id ключа, можно указать произвольно
     */
    fun removeKey(alias: String?)
    /**
     * Получение подписи запроса
     * @param request Запрос полность, включая его заголовки и тело.
     * @param key Id ключа, можно указать произвольно
     * @return Подпись запроса
     */
    fun <T> getSignature(request: T?, requestType: ParameterizedType, key: String?): String
}
