package ru.lanterix.terminal.pos.eftpos.lowlevel.socket

import kotlinx.coroutines.CoroutineScope
import ru.lanterix.terminal.pos.eftpos.exception.SerializeException
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage

/**
 * This is the receiver of the EftposSocket.connect block. Because it is a CoroutineScope, that
 * block can launch coroutines directly within it.
 */
interface EftposScope: CoroutineScope {

    /**
     * Принудительно закрывает соединение с сервером
     */
    fun close()

    /**
     * Отправить сообщение
     */
    @Throws(SerializeException::class)
    suspend fun send(message: EftposMessage)

    /**
     * Принять сообщение
     *
     * @return Возвращает сообщение, полученное от сервера
     */
    suspend fun receive(): EftposMessage

}
