package ru.lanterix.terminal.common

import java.math.BigDecimal

/**
 * Наличные в кассе сейчас
 */
data class CurrentEncashment(
    val amount: BigDecimal
)
