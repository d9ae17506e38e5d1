/*
 * Third step of table-order creation. It loads the organization named in the request and hands it
 * on together with the newly generated order number.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class CreateTableOrderNumberLambda(
    private val controller: OrdersControllerV2,
    private val orderRequest: OrderRequest,
    private val device: DeviceDocument,
    private val settings: ApplicationSettingsDocument
) :
    (String) -> Mono<TableOrderDocument> {
    override fun invoke(number: String): Mono<TableOrderDocument> {
        // If no organization matches organizationId, the Mono completes empty rather than failing.
        // The order number has already been consumed by then, and no table order is produced.
        return controller.organizationDocumentRepository.findById(orderRequest.organizationId).flatMap(
            CreateTableOrderOrganizationLambda(
                controller, device, orderRequest, settings, number
            )
        )
    }
}
