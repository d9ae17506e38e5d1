/*
 * Converts EFTPOS terminal messages between objects and their wire form: a class character, a code
 * character, a ten-digit terminal id, a two-character length and the content, all in Windows-1251.
 * serialize builds that string from an EftposMessage and encodes it. deserialize pulls bytes one
 * at a time from a suspend callback and splits them into an EftposMsg, then parseTypeMessage picks
 * a typed message from the class and code pair. The type-specific parsers cut fixed-width fields
 * out of the content. A failure on either path is rethrown as SerializeException or
 * DeserializeException, and each step is logged under logTag.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.parser

import java.nio.charset.Charset
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.eftpos.exception.DeserializeException
import ru.lanterix.terminal.pos.eftpos.exception.SerializeException
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.AuthResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ConsoleMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMsg
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ErrorMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.FinalizeDayTotalsResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.HoldMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.InitialResponseLoginFirstMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.InitialResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.LoginResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.PrintLineMessage
import ru.lanterix.terminal.pos.extensions.WINDOWS_1251
import ru.lanterix.terminal.pos.extensions.bitInt
import ru.lanterix.terminal.pos.extensions.getShortArrayByte

/**
 * logTag is used only to name the logger.
 */
class EftposParserImpl(logTag: String) : EftposParser {

    private val logger = Logger(logTag)

    /**
     * The wire string is logged before encoding, and any failure during building or encoding
     * becomes SerializeException.
     */
    override fun serialize(message: EftposMessage): ByteArray = runCatching {
        val request = serializeMessage(message).also { logger.info { "SEND> $it" } }
        request.toByteArray(Charsets.WINDOWS_1251)
    }.getOrElse { throw SerializeException(it) }

    /**
     * Reads exactly as many content bytes as the header's length field declares, so no bytes past
     * one message are pulled from the callback; any failure becomes DeserializeException wrapping
     * the cause.
     */
    override suspend fun deserialize(receiveByte: suspend () -> Byte): EftposMessage = runCatching {
        parseEftposMsg(receiveByte)
            .let(::parseTypeMessage)
    }.onSuccess { logger.info { "Message: $it" } }
        .getOrElse { throw DeserializeException(it) }

    /**
     * Windows-1251 is single-byte, so one byte decodes to one char and first() has a character to
     * return.
     */
    fun Byte.decodeToChar(charset: Charset) = String(byteArrayOf(this), charset).first()

    suspend fun parseEftposMsg(receive: suspend () -> Byte): EftposMsg {

        val clazz = receive().decodeToChar(Charsets.WINDOWS_1251).also { logger.info{"RCV> class: $it"} }

        val code = receive().decodeToChar(Charsets.WINDOWS_1251).also { logger.info{"RCV> code: $it"} }

        // The ten bytes must be digits, or toLong throws NumberFormatException.
        val terminalId = String(ByteArray(10) {
            receive()
        }, Charsets.WINDOWS_1251).toLong().also { logger.info{"RCV> terminalId: $it"} }

        // The next two bytes form the length field. Windows-1251 keeps bytes below 0x80 at the
        // same code point, so firstChar.code.toByte() gives back the raw byte for the bitInt
        // branch.
        val firstChar = receive().decodeToChar(Charsets.WINDOWS_1251).also { logger.info{"RCV> firstChar: $it"} }

        val secondChar = receive().decodeToChar(Charsets.WINDOWS_1251).also { logger.info{"RCV> secondChar: $it"} }

        // Length is either two raw bytes (first byte below '0') or two hex digits
        val length = when (firstChar) {
            in '\u0000'..'\u002f' -> bitInt(firstChar.code.toByte(), secondChar.code.toByte())
            else -> if (firstChar.isLetterOrDigit()) {
                // Hex branch: '1' and 'A' give "1A", so 26 content bytes are read. isLetterOrDigit
                // also admits letters beyond F, and for those toInt(16) throws.
                charArrayOf(firstChar, secondChar).concatToString().toInt(16)
            } else {
                // A first character that is neither in the raw range nor a letter or digit is
                // rejected here.
                throw Exception("firstChar: ${firstChar.code} secondChar: ${secondChar.code}")
            }
        }.also { logger.info { "Length: $it" } }

        // A length of 0 gives an empty content string.
        val content = String(ByteArray(length) {
            receive()
        }, Charsets.WINDOWS_1251).also { logger.info{"RCV>  content: $it"} }

        return EftposMsg(clazz, code, terminalId, content)
    }

    /**
     * The key joins class and code, so class '5' with code 'X' gives "5X". Pairs not listed return
     * the untyped message unchanged, and codes 52, 53 and 54 ignore the content and carry fixed
     * text.
     */
    fun parseTypeMessage(message: EftposMessage): EftposMessage = when ("${message.clazz}${message.code}") {
        "50" -> InitialResponseMessage(
            terminalId = message.terminalId,
        )
        "51" -> InitialResponseLoginFirstMessage(
            terminalId = message.terminalId,
        )
        "31" -> parseLoginResponse(
            terminalId = message.terminalId,
            content = message.content
        )
        "5X" -> parseError(
            terminalId = message.terminalId,
            content = message.content
        )
        "5M" -> ConsoleMessage(
            terminalId = message.terminalId,
            content = message.content,
        )
        "52" -> ConsoleMessage(
            terminalId = message.terminalId,
            content = "Введите PIN код",
        )
        "53" -> ConsoleMessage(
            terminalId = message.terminalId,
            content = "Online авторизация",
        )
        "54" -> ErrorMessage(
            terminalId = message.terminalId,
            errorCode = "5-4",
            errorMessage = "Транзакция с таким номером не найдена",
        )
        "55" -> HoldMessage(
            terminalId = message.terminalId,
        )
        "60" -> parseAuthResponse(
            terminalId = message.terminalId,
            content = message.content,
        )
        "32" -> parsePrintLine(
            terminalId = message.terminalId,
            content = message.content,
        )
        "22" -> parseFinalizeDayTotalsResponse(
            terminalId = message.terminalId,
            content = message.content,
        )
        else -> message
    }

    /**
     * Only the character at index 1 is read. "1" maps to MustUpload and any other digit to
     * Unknown; a non-digit throws from toInt, and content shorter than two characters throws.
     */
    fun parseLoginResponse(terminalId: Long, content: String) = LoginResponseMessage(
        terminalId = terminalId,
        statusCode = content.substring(
            startIndex = 1,
            endIndex = 2,
        ).let {
            when (it) {
                "1" -> LoginResponseMessage.StatusCode.MustUpload
                else -> LoginResponseMessage.StatusCode.Unknown(
                    code = it.toInt(),
                )
            }
        }
    )

    /**
     * The first two characters are the code and the rest, possibly empty, is the text; content
     * shorter than two characters throws.
     */
    fun parseError(terminalId: Long, content: String) = ErrorMessage(
        terminalId = terminalId,
        errorCode = content.substring(
            startIndex = 0,
            endIndex = 2,
        ),
        errorMessage = content.substring(
            startIndex = 2,
        )
    )

    /**
     * Fixed-width layout: index 0 is one char, 1–12 the amount, 13–15 the currency, 16–23 the
     * date, 24–29 the time, then slices 30–44, 45–56 and 57–58, and after that ESC-separated
     * fields. Content shorter than 59 characters throws.
     */
    fun parseAuthResponse(terminalId: Long, content: String): AuthResponseMessage {
        val transactionIndex = content.first()
        val amount = content.substring(
            startIndex = 1,
            endIndex = 13,
        ).toLong()
        val currencyCode = content.substring(
            startIndex = 13,
            endIndex = 16,
        ).toInt()
        // Date and time are joined into 14 characters and read with the pattern yyyyMMddHHmmss.
        val date = content.substring(
            startIndex = 16,
            endIndex = 24,
        )
        val time = content.substring(
            startIndex = 24,
            endIndex = 30,
        )
        val panDigits = content.substring(
            startIndex = 30,
            endIndex = 45,
        ).toLong()
        val transactionNumber = content.substring(
            startIndex = 45,
            endIndex = 57,
        ).toLong()
        val approvalCode = content.substring(
            startIndex = 57,
            endIndex = 59,
        )
        // split must yield at least four parts or the destructuring throws; parts past the fourth
        // are ignored.
        val (ownCardDigits, paymentSystem, applicationName, aid) = content.drop(59).split('\u001B')


        // Each slice goes to the parameter at its position in the layout; for example, the
        // 15-digit slice becomes merchantId.
        return AuthResponseMessage(
            terminalId = terminalId,
            operationType = transactionIndex,
            transactionSum = amount,
            transactionCurrency = currencyCode,
            dateTime = LocalDateTime.parse("${date}${time}", DateTimeFormatter.ofPattern("yyyyMMddHHmmss")),
            merchantId = panDigits,
            uniqueReferenceNumber = transactionNumber,
            responseCode = approvalCode,
            confirmationCode = ownCardDigits,
            cardDetails = paymentSystem,
            cardType = applicationName,
            message = aid,
        )

    }

    /**
     * A leading '1' marks the last line. Empty content throws from first().
     */
    fun parsePrintLine(terminalId: Long, content: String) = PrintLineMessage(
        terminalId = terminalId,
        lastLine = content.first() == '1',
        line = content.drop(1),
    )

    fun parseFinalizeDayTotalsResponse(
        terminalId: Long,
        content: String
    ): FinalizeDayTotalsResponseMessage {
        // Each 18-character record is one type char, a five-digit count and a twelve-digit amount,
        // so 36 characters give two transactions. Empty content gives an empty list, and a
        // trailing partial record throws.
        val transactions = content.chunked(18) {
            FinalizeDayTotalsResponseMessage.Transaction(
                origTransCode = it.subSequence(0, 1).toString().single(),
                txnsNumber = it.subSequence(1, 6).toString().toInt(),
                txnsTotalAmount = it.subSequence(6, 18).toString().toLong(),
            )
        }
        return FinalizeDayTotalsResponseMessage(
            terminalId = terminalId,
            transactions = transactions,
        )
    }

    /**
     * Follows the same layout parseEftposMsg reads. Content defaults to empty, which gives the
     * length "00".
     */
    fun serializeMessage(clazz: Char, code: Char, terminalId: Long, content: String = "") =
        "${clazz}${code}${serializeTerminalId(terminalId)}${serializeLength(content.length)}${content}"

    fun serializeMessage(message: EftposMessage) =
        serializeMessage(
            clazz = message.clazz,
            code = message.code,
            terminalId = message.terminalId,
            content = message.content,
        )

    /**
     * 1234 becomes "0000001234". padStart never truncates, so ids longer than ten digits stay
     * longer.
     */
    fun serializeTerminalId(id: Long) = id.toString().padStart(10, '0')

    /**
     * Lengths 1 to 255 become two uppercase hex digits, so 26 gives "1A", which parseEftposMsg
     * reads back through toInt(16). 12287 is 0x2FFF, whose high byte 0x2F is the top of the range
     * parseEftposMsg treats as raw bytes.
     */
    fun serializeLength(length: Int) = when (length) {
        0 -> "00"
        in 1..255 -> length.toString(16).padStart(2, '0')
        in 256..12287 -> length.getShortArrayByte().decodeToString()
        else -> null
    }?.uppercase()
}
