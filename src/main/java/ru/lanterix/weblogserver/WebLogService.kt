package ru.lanterix.weblogserver

/**
 * Сервис логирования
 */
public interface WebLogService {

    /**
     * Запустить сервер логирования на указанном порте.
     *
     * @param port порт
     */
    public fun start(port: Int)

    /**
     * Остановить сервер логирования.
     */
    public fun stop()
}
