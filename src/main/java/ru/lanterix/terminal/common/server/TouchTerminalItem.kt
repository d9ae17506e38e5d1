package ru.lanterix.terminal.common.server

import java.util.UUID

/**
 * Команда для регистрации в TouchResto.
 *
 * Используется для команды обновления команды через сервер
 *
 * @property guid Не имеет значения для экрана. Отличительный признак для смены
 * @property command идентификатор команды для обновления
 * @property serverUrl хост сервера для обновления
 */
data class TouchTerminalItem(
        val guid: String = UUID.randomUUID().toString(),
        val command: String,
        val serverUrl: String?
)
