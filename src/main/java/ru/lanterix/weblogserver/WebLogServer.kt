package ru.lanterix.weblogserver

import java.net.BindException

/**
 * Веб-сервер отображения логов в реальном времени
 */
interface WebLogServer {

    /**
     * Запускает веб-сервер. В случае проблем с портом выбрасывает исключение
     */
    @Throws(InterruptedException::class, BindException::class)
    fun start()

    /**
     * Останавливает веб-сервер, если он запущен
     */
    fun stop()
}
