/*
 * Resolves a device id to a device document and starts the table-order creation chain with it.
 * Each step is a function object handed to the next one's flatMap, passing the controller, request
 * and settings along.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.exceptions.EmptyDeviceShiftIdentifier
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class CreateTableOrderByDeviceIdLambda(
    private val controller: OrdersControllerV2,
    private val orderRequest: OrderRequest,
    private val settings: ApplicationSettingsDocument
) :
    (String) -> Mono<TableOrderDocument> {
    override fun invoke(deviceId: String): Mono<TableOrderDocument> {
        // A record in the virtual KKM repository takes precedence over the plain device
        // repository. If neither repository has the id, the chain fails with
        // EmptyDeviceShiftIdentifier before any device check or order number is made.
        return controller.virtualKkmDeviceDocumentRepository.findById(deviceId).map(VirtualKkmToDeviceMapper())
            .switchIfEmpty(controller.deviceDocumentRepository.findById(deviceId))
            .switchIfEmpty(Mono.error(EmptyDeviceShiftIdentifier()))
            .flatMap(CreateTableOrderDeviceCheckLambda(controller, orderRequest, settings))
    }
}
