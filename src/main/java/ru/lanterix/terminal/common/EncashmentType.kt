package ru.lanterix.terminal.common

/**
 * Encashment pairs one of these with a BigDecimal amount, and CASHOUTAUTO is kept apart from
 * manual CASHOUT.
 */
enum class EncashmentType {

    CASHIN, // внесение

    CASHOUT, // выплата

    CASHOUTAUTO // автоинкассация
}
