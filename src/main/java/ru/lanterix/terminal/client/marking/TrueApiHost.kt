package ru.lanterix.terminal.client.marking

import java.time.LocalDateTime

/**
 * latency is fixed at construction, while freeze, response code and accident fields change in
 * place.
 */
data class TrueApiHost(
        /**Хост для работы с True API.**/
        val host: String,
        /**Задержка ping.**/
        val latency: Int,
        /**Признак заморозки хоста.**/
        var isFreezed: Boolean,
        var reasonFreezing: String?,
        var codeResponse: Int,
        /**Время, до которого хост заморожен.**/
        var freezeUntil: LocalDateTime? = null,
        /**Признак аварии на хосте.**/
        var isAccident: Boolean
)
