/*
 * Describes one outgoing message as constructor properties, each annotated with a Tag that gives
 * its hex TLV tag id, value format, mandatory flag and maximum length. RequestBuilder walks these
 * parameters in declaration order and writes each non-null value as a TLV item, so the order here
 * is the order of items in the encoded message. Only ern has no default: messageId, ecrNumber and
 * ern are always present, and every other field is omitted when left null.
 */
package ru.lanterix.terminal.pos.ttk

import kotlinx.serialization.Serializable

/**
 * Each parameter's Tag must be its first annotation, because RequestBuilder casts the first
 * annotation to Tag and throws if it is something else. ASCII-BCD values are held as Long and
 * written as their decimal text. For example, an amount with an implied decimal point, 150.00, is
 * passed as 15000 and sent as "15000". DWORD requestId is also written as decimal text. Tag ids
 * are hex strings of one or two bytes, such as "5F0A" becoming bytes 0x5F 0x0A.
 */
@Serializable
class Request(
    @Tag(
        id = "01",
        description = "Идентификатор сообщения",
        format = "ASCII",
        mandatory = true,
        maxLen = 3
    )
    val messageId: String,
    @Tag(id = "02", description = "Номер клиента", format = "ASCII", mandatory = true, maxLen = 10)
    val ecrNumber: String,
    @Tag(
        id = "03",
        description = "Номер кассового документа. Хранится в журнале сервера для возможности поиска транзакции по номеру",
        format = "ASCII-BCD",
        mandatory = true,
        maxLen = 10
    )
    val ern: Long,
    @Tag(
        id = "04",
        description = "Сумма транзакции. Десятичная точка не передается, а только подразумевается",
        format = "ASCII-BCD",
        mandatory = false,
        maxLen = 12
    )
    val transactionAmount: Long? = null,
    @Tag(
        id = "0B",
        description = "Номер чека (операции) сервера. Используется для ссылки на связанную операцию, например, AUT — CMP",
        format = "ASCII-BCD",
        mandatory = false,
        maxLen = 6
    )
    val invoiceNumber: Long? = null,
    @Tag(
        id = "0C",
        description = "Код авторизации. Используется для CMP",
        format = "ASCII",
        mandatory = false,
        maxLen = 6
    )
    val authorizationId: String? = null,
    @Tag(
        id = "1B",
        description = "Код валюты согласно стандарту ISO 4217. Если это поле отсутствует, сервер использует код валюты, принятой умолчанию",
        format = "ASCII-BCD",
        mandatory = false,
        maxLen = 3
    )
    val currency: Long? = null,
    @Tag(
        id = "08",
        description = "Режим проведения транзакции",
        format = "BIN",
        mandatory = false,
        maxLen = 2147483647
    )
    val transactionMode: String? = null,
    @Tag(
        id = "1A",
        description = "Номер сервисной операции",
        format = "ASCII-HEX",
        mandatory = false,
        maxLen = 1
    )
    val srvSubfunction: String? = null,
    @Tag(
        id = "1C",
        description = "Язык пользовательского интерфейса согласно стандарту ISO 639-1",
        format = "ASCII",
        mandatory = false,
        maxLen = 2
    )
    val language: String? = null,
    @Tag(
        id = "18",
        description = "Retrieval Reference Number",
        format = "ASCII-BCD",
        mandatory = false,
        maxLen = 12
    )
    val rrn: Long? = null,
    @Tag(
        id = "5F0A",
        description = "Уникальный идентификатор операции",
        format = "DWORD",
        mandatory = false,
        maxLen = 4
    )
    val requestId: Int? = null,
    @Tag(
        id = "17",
        description = "Проверяемый уникальный идентификатор операции",
        format = "ASCII-BCD",
        mandatory = false,
        maxLen = 1
    )
    val operationRequestId: Int? = null
)
