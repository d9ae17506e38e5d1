package ru.lanterix.terminal.client.database

/**
 * Only currentVersion and terminalName are required. expiredInDays also has no default, so callers
 * must pass it even when it is null. cloud, expiredInDays and sessionError can change after
 * construction.
 */
data class ApplicationInfoResponse(
    val currentVersion: String,
    val newVersion: String? = null,
    /** компания на которую ранее был SignIn */
    var cloud: String? = null,
    val terminalName: String,
    val terminalId: String? = null,
    /** Если false - нельзя работать в терминале */
    val terminalActivated: Boolean = false,
    /**
     * Символ валюты, принятой на текущей точке. Может быть уникальным. null возможен при отсутствии
     * связи с облаком
     */
    val currencySign: String? = null,
    /** Предупредить пользователя, что ведется миграция базы данных на ядро кибериса */
    val migrationProcessing: Boolean = false,
    /** Срок действия лицензии истек в кол-ва дней, null - лицензия не дейстсвительна */
    var expiredInDays: Int?,
    /** Отсутствует сессия или она истекла */
    var sessionError: Boolean = false
)
