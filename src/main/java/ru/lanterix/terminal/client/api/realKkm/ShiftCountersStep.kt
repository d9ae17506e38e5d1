/*
 * Totals the completed orders of one shift record and closes that shift with the totals. Each
 * order is turned into OrderCounters, the counters are summed into one, and ShiftCloseStep
 * receives them with the close time and the register's cash sum. A shift with no completed orders
 * gets a new OrderCounters() instead.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.orders.OrderStatus

internal class ShiftCountersStep(
    private val controller: RealKkmDevicesController,
    private val deviceDocument: KkmDeviceDocument,
    private val kkmClosedTime: LocalDateTime,
    private val cashSum: BigDecimal
) : (ShiftDocument) -> Mono<out ShiftDocument> {

    override fun invoke(document: ShiftDocument): Mono<out ShiftDocument> {
        return controller.tableOrderDocumentRepository.findByShiftDocumentIdAndStatus(document.id, OrderStatus.COMPLETED)
                .flatMap(TableOrderToOrdersStep(controller))
                .map(OrderCountersCalculator)
                .reduce { acc, next ->
                    acc.apply {
                        // reduce uses the first order's counters as the accumulator and mutates
                        // them; for example, totalCash values of 100 and 50 yield 150.
                        totalSum += next.totalSum
                        totalCash += next.totalCash
                        totalCard += next.totalCard
                        totalBonuses += next.totalBonuses

                        // Refund totals are summed the same way as the sale totals above.
                        totalReturnCash += next.totalReturnCash
                        totalReturnCard += next.totalReturnCard
                        totalReturnBonuses += next.totalReturnBonuses
                    }
                }
                .switchIfEmpty(Mono.just(OrderCounters()))
                .flatMap(ShiftCloseStep(controller, document, deviceDocument, kkmClosedTime, cashSum))
    }
}
