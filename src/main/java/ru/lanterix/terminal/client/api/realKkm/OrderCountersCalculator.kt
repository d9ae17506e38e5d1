/*
 * Builds an order's counters, reducing the cash figures by the amount the payment transactions
 * exceed the total sum. The other totals are copied as they are.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.orders.OrderV2

internal object OrderCountersCalculator: (OrderV2) -> OrderCounters {
    override fun invoke(v: OrderV2): OrderCounters {
        var transactionSum = BigDecimal.valueOf(0L)
        v.paymentTransactions.forEach {
            transactionSum = transactionSum.add(it.value)
        }
        // For example, transactions of 1000 on a total of 850 give 150, so a totalCash of 1000
        // becomes 850 and a totalReturnCash of 300 becomes 150.
        val exceedingCash = transactionSum.subtract(v.totalSum)
        val realEarnedCashValue = v.totalCash.subtract(exceedingCash)
        return OrderCounters(
            v.totalSum,
            realEarnedCashValue,
            v.totalCard,
            v.totalBonuses,
            if (v.totalReturnCash == BigDecimal.ZERO) v.totalReturnCash else v.totalReturnCash.subtract(exceedingCash),
            v.totalReturnCard,
            v.totalReturnBonuses
        )
    }
}
