package ru.lanterix.terminal.client.marking

/**
 * Результат отправки документа.
 * */
data class MarkingResponseValidation(
        /**Ответ API. Поле заполняется, когда API выдаёт ответ. */
        var markingResponse: MarkingResponse? = null,
        /**
         * Тип ошибки при работе с API. Может быть null, если поле [markingResponse] заполнено.
         * */
        var trueApiException: TrueApiExceptionType? = null
)
