package ru.lanterix.terminal.client.marking

/**
 * Held in MarkingResponseValidation.trueApiException, which stays null when no error type is set.
 */
enum class TrueApiExceptionType {
    /**Неизвестный тип ошибки.
     * @see TrueApiUnknownException*/
    UNKNOWN_EXCEPTION,
    /**Глобальная авария для всех хостов**/
    ACCIDENT_EXCEPTION,
    /**Ошибка авторизации в True API. */
    AUTHORIZATION_EXCEPTION,
    /**Все хосты недоступны*/
    ALL_HOSTS_UNAVAILABLE_EXCEPTION,
    /**Ошибка 5000**/
    SERVER_5000_EXCEPTION,
    /**Таймаут**/
    TIME_OUT_EXCEPTION,
}
