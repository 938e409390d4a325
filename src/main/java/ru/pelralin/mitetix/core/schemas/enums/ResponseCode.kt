package ru.pelralin.mitetix.core.schemas.enums

/**
 * Возможные коды ответов
 */
enum class ResponseCode(val code: Long) {
    /**
     * code is a Long, so fromId takes a Long and an Int code must be widened before lookup.
     */
    SUCCESS(0),
    
    /* 3xx Ошибки, связанные с проблемами чтения карты */
    CARD_DATA_INCORRECT(301),           // Ошибка проверки данных с карты

    /* 4xx Ошибки, связанные с проблемами записи транспортного приложения */
    CARD_CANT_REPLENISH(401),           // Невозможно пополнить карту
    TICKET_DAMAGED(402),                // Транспортное приложение повреждено

    // 9xx Ошибки, возвращаемые сервером
    WRONG_REQUEST(901),                 // Неправильный запрос
    WRONG_MSG_TYPE(902),                // Неверный тип сообщения
    WRONG_REQUEST_ATTRIBUTES_COUNT(905),// Некорректное количество атрибутов запроса
    WRONG_ATTRIBUTE_VALUE(906),         // Некорректное значение атрибутов запроса
    INCORRECT_PUBLIC_KEY(918),          // Некорректный открытый ключ
    INCORRECT_PUBLIC_KEY_TYPE(919),     // Некорректное использование открытого ключа
    EXPECTED_SIGNATURE(921),            // Ожидается указание подписи
    EXPECT_CORRECT_AUTH_DATA(926),      // Ожидается указание данных авторизации
    INN_INCORRECT(940),                 // Некорректный ИНН
    APP_NOT_ACTIVATED(950),             // Идентификатор приложения не активирован на сервере
    SECRET_CODE_INCORRECT(951),         // Секретный код для идентификатора приложения неверен
    INCORRECT_USER_CONF(952),           // Некорректная конфигурация для пользователя
    INCORRECT_USER_PUBLIC_KEY(953),     // Некорректно указан открытый ключ для пользователя
    SIGNATURE_FORMAT_INCORRECT(954),    // Некорректный формат подписи
    SIGNATURE_INCORRECT(955),           // Подпись не верна
    SESSION_ID_ALREADY_EXIST(921),      // Такой сессионный идентификатор уже существует
    WRONG_SESSION_ID_FORMAT(922),       // Некорректный формат сессионного идентификатора
    WRONG_MSG_TYPE_FOR_SESSION(923),    // Некорректный тип собщения для сессионного идентификатора
    REQUEST_FROM_NOT_RUSSIAN_API(977),  // Запрос получен на api слушателе, доступ к которому должен осуществляться только с территории РФ

    OTHER_ERROR(999),                   // Прочие ошибки

    NO_PAID_TICKETS_FOR_CARD(6100),            // Нет оплаченных билетов для данной карты
    TICKET_FOUND_BUT_NOT_PAID(6101),           // Билет не оплачен
    TICKET_PAID_EARLIER(6102),                 // Билет уже погашался
    TICKET_FOUND_BUT_DEVICE_INCOMPATIBLE(6103),// Неподходящее устройство
    CARD_BLOCKED(6104),                         // Карта заблокирована
    WRONG_PHONE_NUMBER(6200),                  // Неверный номер телефона
    WRONG_VERIFICATION_CODE(6201),             // Неверный код верификации

    /**
     * 99999 is what fromId falls back to, and it is distinct from OTHER_ERROR (999).
     */
    UNKNOWN_ERROR(99999);

    /**
     * fromId returns the first entry in declaration order whose code equals the argument, so entry
     * order matters. A null or unlisted code gives UNKNOWN_ERROR, never null.
     */
    companion object {
        /**
         * Получить значение по коду
         */
        fun fromId(code: Long?): ResponseCode = entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
    }
}
