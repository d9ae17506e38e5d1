package ru.lanterix.terminal.pos.eftpos.lowlevel.socket

/**
 * Позволяет установить соединение с сервером
 */
interface EftposSocket {

    /**
     * Подключается к серверу и выполняет scope.
     */
    suspend fun connect(
        host: String,
        port: Int,
        scope: suspend EftposScope.() -> Unit,
    )

}
