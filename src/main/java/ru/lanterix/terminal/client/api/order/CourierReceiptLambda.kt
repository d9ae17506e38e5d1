/*
 * Prints a courier receipt for an order when the courier printer setting asks for printing, and
 * otherwise passes the order through unchanged. The printing branch looks up the kitchen displays
 * registered under the courier device id, takes the first one, and hands it to
 * CourierReceiptPrintLambda.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.PrinterSettings

internal class CourierReceiptLambda(
    private val appSettingsDocument: ApplicationSettingsDocument,
    private val controller: OrdersControllerV2,
    private val tableOrder: TableOrderDocument
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(order: OrderDocumentV2): Mono<out OrderDocumentV2> {
        return when (appSettingsDocument.courierPrinterSetting) {
            PrinterSettings.USE_WITH_PRINTING -> {
                // courierDeviceId must be non-null here or `!!` throws. Erroring on an empty
                // result before collectList means the first-element step never sees an empty list.
                controller.kitchenDisplayDocumentRepository
                    .findByNullableDeviceId(appSettingsDocument.courierDeviceId!!)
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                    .collectList()
                    .map(CourierReceiptFirstKitchenDisplayLambda)
                    .flatMap(CourierReceiptPrintLambda(controller, tableOrder, order))
            }

            else -> Mono.just(order)
        }
    }
}
