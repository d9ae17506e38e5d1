package ru.lanterix.terminal.pos.ttk

import kotlinx.serialization.Serializable

@Serializable
class Response(

    /**
     * Идентификатор сообщения
     */
    @Tag(
        id = "81",
        format = "ASCII",
        maxLen = 3,
        mandatory = true,
        description = "Идентификатор сообщения",
    )
    val messageId: String,

    /**
     * Номер клиента.
     */
    @Tag(
        id = "82",
        format = "ASCII",
        maxLen = 10,
        mandatory = true,
        description = "Номер клиента",
    )
    val ecrNumber: String,

    /**
     * Номер кассового документа.
     */
    @Tag(
        id = "83",
        format = "ASCII-BCD",
        maxLen = 10,
        mandatory = true,
        description = "Номер кассового документа",
    )
    val ern: Long,

    /**
     * Код ответа.
     */
    @Tag(
        id = "9B",
        format = "ASCII",
        maxLen = 2,
        mandatory = false,
        description = "Код ответа",
    )
    val responseCode: String? = null,

    /**
     * Итоговая сумма транзакции. Десятичная точка в поле не передается, а только подразумевается
     */
    @Tag(
        id = "84",
        format = "ASCII-BCD",
        maxLen = 10,
        mandatory = false,
        description = "Итоговая сумма транзакции. Десятичная точка в поле не передается, а только подразумевается",
    )
    val transactionAmount: Long? = null,

    /**
     * Маскированный номер карты
     */
    @Tag(
        id = "89",
        format = "ASCII",
        maxLen = 19,
        mandatory = false,
        description = "Маскированный номер карты",
    )
    val pan: String? = null,

    /**
     * Номер чека транзакции. Назначается сервером для каждой транзакции. Последовательно увеличивающийся номер
     */
    @Tag(
        id = "8B",
        format = "ASCII-BCD",
        maxLen = 6,
        mandatory = false,
        description = "Номер чека транзакции. Назначается сервером для каждой транзакции. Последовательно увеличивающийся номер",
    )
    val invoiceNumber: Long? = null,

    /**
     * Кода Авторизации (назначается хостом, для каждой одобренной транзакции)
     */
    @Tag(
        id = "8C",
        format = "ASCII",
        maxLen = 6,
        mandatory = false,
        description = "Кода Авторизации (назначается хостом, для каждой одобренной транзакции)",
    )
    val authorizationId: String? = null,

    /**
     * Дата проведения транзакции в формате DDMM
     */
    @Tag(
        id = "8D",
        format = "ASCII-BCD",
        maxLen = 4,
        mandatory = false,
        description = "Дата проведения транзакции в формате DDMM",
    )
    val date: Long? = null,

    /**
     * Время проведения транзакции в формате hhmm
     */
    @Tag(
        id = "8E",
        format = "ASCII-BCD",
        maxLen = 4,
        mandatory = false,
        description = "Время проведения транзакции в формате hhmm",
    )
    val time: Long? = null,

    /**
     * Имя эмитента карты. Назначается в конфигурационных параметрах сервера
     */
    @Tag(
        id = "8F",
        format = "ASCII",
        maxLen = 8,
        mandatory = false,
        description = "Имя эмитента карты. Назначается в конфигурационных параметрах сервера",
    )
    val issuerName: String? = null,

    /**
     * Идентификатор организации. Назначается в конфигурационных параметрах сервера
     */
    @Tag(
        id = "90",
        format = "ASCII",
        maxLen = 15,
        mandatory = false,
        description = "Идентификатор организации. Назначается в конфигурационных параметрах сервера",
    )
    val merchantNo: String? = null,

    /**
     * Processing Code (поле 3 в хостовом сообщении)
     */
    @Tag(
        id = "91",
        format = "ASCII-HEX",
        maxLen = 6,
        mandatory = false,
        description = "Processing Code (поле 3 в хостовом сообщении)",
    )
    val processingCode: String? = null,

    /**
     * Используется для идентификации способа ввода карты: ручной ввод, прокатывание карты через считыватель или чип-карта (поле 22 в хостовом сообщении)
     */
    @Tag(
        id = "92",
        format = "ASCII-HEX",
        maxLen = 3,
        mandatory = false,
        description = "Используется для идентификации способа ввода карты: ручной ввод, прокатывание карты через считыватель или чип-карта (поле 22 в хостовом сообщении)",
    )
    val posEntryMode: String? = null,

    /**
     * Идентифицирует условия, при которых была проведена транзакция. Например, транзакция без участия карты или покупателя, транзакция с помощью ККМ и т.д. (поле 25 в хостовом сообщении)
     */
    @Tag(
        id = "93",
        format = "ASCII-HEX",
        maxLen = 2,
        mandatory = false,
        description = "Идентифицирует условия, при которых была проведена транзакция. Например, транзакция без участия карты или покупателя, транзакция с помощью ККМ и т.д. (поле 25 в хостовом сообщении)",
    )
    val posConditionCode: String? = null,

    /**
     * “P” — PIN-код проверялся“S” — Необходима проверка подписи “C” — Проверялся PIN-код и требуется проверка подписи“ “ — Проверка не требуется
     */
    @Tag(
        id = "94",
        format = "ASCII",
        maxLen = 1,
        mandatory = false,
        description = "“P” — PIN-код проверялся“S” — Необходима проверка подписи “C” — Проверялся PIN-код и требуется проверка подписи“ “ — Проверка не требуется",
    )
    val cardholderVerificationCharacter: String? = null,

    /**
     * Terminal Verification Result (поле 95 в хостовом сообщении)
     */
    @Tag(
        id = "95",
        format = "ASCII-HEX",
        maxLen = 10,
        mandatory = false,
        description = "Terminal Verification Result (поле 95 в хостовом сообщении)",
    )
    val tvr: String? = null,

    /**
     * Retrieval Reference Number
     */
    @Tag(
        id = "98",
        format = "ASCII-BCD",
        maxLen = 12,
        mandatory = false,
        description = "Retrieval Reference Number",
    )
    val rrn: Long? = null,

    /**
     * Номер текущего журнала терминала
     */
    @Tag(
        id = "99",
        format = "ASCII-BCD",
        maxLen = 6,
        mandatory = false,
        description = "Номер текущего журнала терминала",
    )
    val batchNo: Long? = null,

    /**
     * Содержимое чека в формате ASCII
     */
    @Tag(
        id = "9C",
        format = "ASCII",
        maxLen = Int.MAX_VALUE,
        mandatory = false,
        description = "Содержимое чека в формате ASCII",
    )
    val receipt: String? = null,

    /**
     * Идентификатор терминала (Поле 41 в ISO)
     */
    @Tag(
        id = "9D",
        format = "ASCII",
        maxLen = 8,
        mandatory = false,
        description = "Идентификатор терминала (Поле 41 в ISO)",
    )
    val terminalId: String? = null,

    /**
     * Содержимое чека в формате PDS
     */
    @Tag(
        id = "9E",
        format = "BIN",
        maxLen = Int.MAX_VALUE,
        mandatory = false,
        description = "Содержимое чека в формате PDS",
    )
    val receiptPDS: String? = null,

    /**
     * Содержимое второго чека в формате PDS
     */
    @Tag(
        id = "9F0E",
        format = "BIN",
        maxLen = Int.MAX_VALUE,
        mandatory = false,
        description = "Содержимое второго чека в формате PDS",
    )
    val receiptSecondPDS: String? = null,

    /**
     * Идентификатор приложения чип-карты
     */
    @Tag(
        id = "9F06",
        format = "ASCII",
        maxLen = 16,
        mandatory = false,
        description = "Идентификатор приложения чип-карты",
    )
    val applicationId: String? = null,

    /**
     * Transaction Certificate (для EMV- приложений)
     */
    @Tag(
        id = "9F26",
        format = "ASCII-HEX",
        maxLen = 16,
        mandatory = false,
        description = "Transaction Certificate (для EMV- приложений)",
    )
    val tc: String? = null,

    /**
     * Текстовая расшифровка кода ответа
     */
    @Tag(
        id = "A0",
        format = "ASCII",
        maxLen = 40,
        mandatory = false,
        description = "Текстовая расшифровка кода ответа",
    )
    val visualHostResponse: String? = null,

    /**
     * Признак одобренности транзакции. Если тег равен “Y”, транзакция одобрена. Если тег равен “N” — отклонена. Если тег отсутствует, то решение об одобренности следует из анализа тега Response Code
     */
    @Tag(
        id = "A1",
        format = "ASCII",
        maxLen = 1,
        mandatory = false,
        description = "Признак одобренности транзакции. Если тег равен “Y”, транзакция одобрена. Если тег равен “N” — отклонена. Если тег отсутствует, то решение об одобренности следует из анализа тега Response Code",
    )
    val approve: String? = null,

    /**
     * Дополнительная сумма
     */
    @Tag(
        id = "A2",
        format = "ASCII-BCD",
        maxLen = 12,
        mandatory = false,
        description = "Дополнительная сумма",
    )
    val transactionAmount2: Long? = null,

    /**
     * Название приложения для чип-карты
     */
    @Tag(
        id = "50",
        format = "ASCII",
        maxLen = 32,
        mandatory = false,
        description = "Название приложения для чип-карты",
    )
    val applicationLabel: String? = null,

    /**
     * Идентификатор состояния сервера
     */
    @Tag(
        id = "1F70",
        format = "ASCII-BCD",
        maxLen = 3,
        mandatory = false,
        description = "Идентификатор состояния сервера",
    )
    val statusId: Long? = null,

    /**
     * Текст состояния, выводимый на экран
     */
    @Tag(
        id = "1F71",
        format = "ASCII",
        maxLen = Int.MAX_VALUE,
        mandatory = false,
        description = "Текст состояния, выводимый на экран",
    )
    val statusText: String? = null,
)
