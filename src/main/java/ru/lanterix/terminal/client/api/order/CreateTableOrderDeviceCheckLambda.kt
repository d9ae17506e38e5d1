/*
 * Second step of table-order creation. It rejects a device without a shift, then generates an
 * order number and passes it on together with the device.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class CreateTableOrderDeviceCheckLambda(
    private val controller: OrdersControllerV2,
    private val orderRequest: OrderRequest,
    private val settings: ApplicationSettingsDocument
) :
    (DeviceDocument) -> Mono<TableOrderDocument> {
    override fun invoke(device: DeviceDocument): Mono<TableOrderDocument> {
        // This runs inside flatMap, so the exception thrown here reaches subscribers as an error
        // signal. In that case no order number is generated.
        if (device.shift == null) {
            throw DeviceShiftIsAlreadyClosedException("order")
        }
        return controller.applicationState.generateOrderNumber()
            .flatMap(CreateTableOrderNumberLambda(controller, orderRequest, device, settings))
    }
}
