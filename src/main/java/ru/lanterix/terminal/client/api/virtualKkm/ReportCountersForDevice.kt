/*
 * Decides for each device whether an X-report is printed on the kitchen device linked to it, and
 * returns the order counters as the result. The encashment counters are only passed to the
 * printout.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import reactor.util.function.Tuple2

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters

/**
 * Печатает X-отчёт для виртуального устройства.
 *
 * Шаги:
 * 1. Проверяем, включена ли для устройства печать.
 * 2. Если да, загружаем привязанное к данному виртуальному устройству кухонное.
 * 3. Получаем данные текущего пользователя.
 * 4. Вызываем метод для печати X-отчёта.
 * 5. Позвращаем полученные данные.
 */
internal class ReportCountersForDevice(
        private val deviceDocument: VirtualKkmDeviceDocument,
        private val controller: VirtualKkmDevicesController
) : (Tuple2<OrderCounters, EncashmentCounters>) -> Mono<out OrderCounters> {
    override fun invoke(counters: Tuple2<OrderCounters, EncashmentCounters>): Mono<out OrderCounters> {
        val orderCounters = counters.t1
        val encCounters = counters.t2

        // Any print setting other than USE_WITH_PRINTING skips every lookup and emits the counters
        // at once.
        return if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            // kdsId must be set when printing is on, or !! throws immediately. No matching kitchen
            // device gives a DeviceNotFoundException, and with several matches only the first is
            // used. If the user lookup or the print completes without a value, the final map never
            // runs and the result is empty instead of the counters.
            controller.kitchenDisplayDocumentRepository
                    .findByNullableDeviceId(deviceDocument.kdsId!!)
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                    .collectList()
                    .map { it.first() }
                    .flatMap { kds ->
                        controller.userDocumentRepository
                                .findByEmployeeId(controller.applicationState.currentUserId()!!)
                                .flatMap { user ->
                                    controller.kitchenDeviceTypeLocator.locate(kds.deviceType)
                                            .printXReceipt(kds, user!!, orderCounters, encCounters)
                                }
                    }
                    .map { orderCounters }
        } else {
            Mono.just(orderCounters)
        }
    }
}
