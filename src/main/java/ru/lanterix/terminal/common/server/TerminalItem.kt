package ru.lanterix.terminal.common.server

import java.math.BigDecimal
import java.time.LocalDateTime

import ru.lanterix.terminal.common.HardwareState

/**
 * Терминал с уровня ServerFront.
 *
 */
class TerminalItem(
        val id: Int,
        val refId: String, // Уникальный Ref определяющий Терминал
        val name: String,
        val title: String,
        val tableSchemeId: Int?, // Привязанный Зал (не обязан привязываться)
        val tableSchemeName: String?, // Название привязанного Зала
        val salePlaceId: Int?, // Привязанная Точка Торговли
        val type: String,
        val subType: String,
        val state: HardwareState, // Общий статус - исправен или нет
        val commandState: HardwareState, // Статус поиска связи с терминалами
        val deviceModel: String, // Модель планшета
        val deviceManufacturer: String, // Производитель планшета
        val registrationDate: LocalDateTime, // Дата регистрации терминала на ServerFront
        val battery: BigDecimal, // Заряд батареи
        val buildVersion: String, // Версия бэкэнда?
        val localIp: String? = null, // IP адрес локальный
        val ssid: String? = null, // Наименование Wi-Fi
        val systemVersion: String, // Версия ОС
        val appBuildVersion: String // Версия терминала
)
