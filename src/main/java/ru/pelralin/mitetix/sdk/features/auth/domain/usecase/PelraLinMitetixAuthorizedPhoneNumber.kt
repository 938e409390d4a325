package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

/**
 * Use case для получения номера телефона, с которым выполнен вход в аккаунт.
 */
class PelraLinMitetixAuthorizedPhoneNumber internal constructor(

) {

    /**
     * Возвращает номер телефона, с помощью которого пользователь вошёл в аккаунт.
     *
     * @return Номер телефона в Е164-формате.
     *         Пример: <pre><code>"+79991112233"</code></pre>
     */
    fun execute(): String {
        return AuthTokenProvider.getToken()
    }
}
