package ru.lanterix.terminal.client.marking

import io.ktor.http.HttpStatusCode

/** Неизвестная ошибка True API, см. [TrueApiExceptionType.UNKNOWN_EXCEPTION].*/
class TrueApiUnknownException(
        val response: HttpStatusCode,
        /**Описание ошибки*/
        val description: String
) : RuntimeException()
