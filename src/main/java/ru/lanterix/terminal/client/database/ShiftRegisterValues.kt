package ru.lanterix.terminal.client.database

import java.math.BigDecimal

/**
 * Cash register totals for one shift. Every field defaults to zero, so a no-argument instance
 * means nothing is recorded yet. Data class equality compares all fields, and BigDecimal equality
 * counts scale, so amounts of 1.0 and 1.00 make two instances unequal.
 */
data class ShiftRegisterValues(
        /**
         * Количество закрытых заказов.
         */
        var totalOrdersNumber: Int = 0,

        /**
         * Количество возвратных заказов.
         */
        var totalReturnOrdersNumber: Int = 0,

        /**
         * Количество чеков внесения в кассу.
         */
        var totalCashInChecksNumber: Int = 0,

        /**
         * Количество чеков выплаты из кассы.
         */
        var totalCashOutChecksNumber: Int = 0,

        /**
         * Сумма внесений наличных.
         */
        var totalCashIn: BigDecimal = BigDecimal.ZERO,

        /**
         * Сумма выплат наличных.
         */
        var totalCashOut: BigDecimal = BigDecimal.ZERO,

        /**
         * Начальное значение остатка денег.
         */
        var openCashInRegister: BigDecimal = BigDecimal.ZERO,

        /**
         * Конечное значение остатка денег.
         */
        var closeCashInRegister: BigDecimal = BigDecimal.ZERO,

        /**
         * Сумма инкассации при закрытии смены.
         */
        var closingEncashment: BigDecimal = BigDecimal.ZERO,

        /**
         * Введенное значение начального остатка денег.
         */
        var enteredOpenCashInRegister: BigDecimal = BigDecimal.ZERO,

        /**
         * Введенное значение конечного остатка денег.
         */
        var enteredCloseCashInRegister: BigDecimal = BigDecimal.ZERO
)
