/*
 * Takes the order and encashment counters as a pair, prints a Z-receipt on the device's linked
 * kitchen display when printing is enabled, and emits the order counters in both cases.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import reactor.util.function.Tuple2
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters

internal class PrintZReceiptIfNeeded(
    private val deviceDocument: VirtualKkmDeviceDocument,
    private val controller: VirtualKkmDevicesController
) : (Tuple2<OrderCounters, EncashmentCounters>) -> Mono<out OrderCounters> {

    override fun invoke(countersTuple: Tuple2<OrderCounters, EncashmentCounters>): Mono<out OrderCounters> {
        // t1 holds the order counters and t2 the encashment counters; only the order counters
        // leave this step.
        val orderCounters = countersTuple.t1
        val encCounters = countersTuple.t2
        return if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            // kdsId must be set; if no display matches, this fails with DeviceNotFoundException,
            // and if several match, the first is used.
            controller.kitchenDisplayDocumentRepository.findByNullableDeviceId(deviceDocument.kdsId!!)
                .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                .collectList()
                .map(FirstKitchenDisplayDocument)
                .flatMap(LookUpUserForZReceipt(controller, orderCounters, encCounters))
                .map(KeepOrderCounters(orderCounters))
        } else {
            // Without printing, the order counters pass straight through.
            Mono.just(orderCounters)
        }
    }
}
