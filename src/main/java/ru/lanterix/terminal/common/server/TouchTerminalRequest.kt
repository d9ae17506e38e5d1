package ru.lanterix.terminal.common.server

/**
 * Запрос на регистрацию в TouchResto.
 *
 * Используется для запроса обновления команды через сервер
 *
 * @property command идентификатор команды для обновления
 * @property serverUrl обновления сервера
 */
data class TouchTerminalRequest(
        val command: String,
        val serverUrl: String?
)
