package ru.lanterix.terminal.client.extensions

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Конвертирует дату во вне/UTC с заданной зоной [zoneId]
 */
fun LocalDateTime.toUTC(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime = minusSeconds(OffsetDateTime.now(zoneId).offset.totalSeconds.toLong())
