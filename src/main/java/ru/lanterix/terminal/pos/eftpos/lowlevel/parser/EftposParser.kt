package ru.lanterix.terminal.pos.eftpos.lowlevel.parser

import ru.lanterix.terminal.pos.eftpos.exception.SerializeException
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage

/**
 * Низкоуровневый парсер
 */
interface EftposParser {

    /**
     * Читает байты и формирует из них сообщение
     *
     * @param receiveByte Функция, которая возвращает очередной байт. Если закрылось соединение, то функция должна бросить ошибку.
     *
     */
    suspend fun deserialize(receiveByte: suspend() -> Byte): EftposMessage

    /**
     * Преобразует сообщение в массив байт.
     */
    @Throws(SerializeException::class)
    fun serialize(message: EftposMessage): ByteArray

}
