/*
 * Fifth step of table-order creation. It resolves the table referenced by the request and hands
 * every collected value to CreateTableOrderBuildLambda.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class CreateTableOrderShiftLambda(
    private val controller: OrdersControllerV2,
    private val orderRequest: OrderRequest,
    private val settings: ApplicationSettingsDocument,
    private val organization: OrganizationDocument,
    private val device: DeviceDocument,
    private val number: String
) : (ShiftDocument) -> Mono<TableOrderDocument> {
    override fun invoke(shift: ShiftDocument): Mono<TableOrderDocument> {
        // If no table is found, the chain completes empty. Note that the build lambda takes its
        // arguments in a different order from this class's constructor, with shift placed before
        // orderRequest.
        return controller.ordersService.findOrderTable(orderRequest.tableId)
            .flatMap(
                CreateTableOrderBuildLambda(
                    controller, settings, organization, device, shift, orderRequest, number
                )
            )
    }
}
