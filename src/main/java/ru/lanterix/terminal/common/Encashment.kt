package ru.lanterix.terminal.common

import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Инкассация
 */
data class Encashment(
    val type: EncashmentType,
    val amount: BigDecimal,
    val comment: String? = null,

    // дата и время события
    val timeEncashment: OffsetDateTime = OffsetDateTime.now(),

    // кому был относит внесение
    var kkmDeviceId: String? = null,
    var shiftId: String? = null,
    var documentShiftId: String? = null,
    var salePlaceId: Int? = null,
    var emergency: Boolean = false,
    var employeeId: Int? = null
)
