/*
 * Fourth step of table-order creation. It finds the shift record that opened the device's shift
 * and forwards it together with every value gathered so far.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.virtualPos.DeviceShiftStateInconsistentException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class CreateTableOrderOrganizationLambda(
    private val controller: OrdersControllerV2,
    private val device: DeviceDocument,
    private val orderRequest: OrderRequest,
    private val settings: ApplicationSettingsDocument,
    private val number: String
) :
    (OrganizationDocument) -> Mono<TableOrderDocument> {
    override fun invoke(organization: OrganizationDocument): Mono<TableOrderDocument> {
        // The device id is matched as the KKM id. Among its OPEN shift actions, only the newest by
        // create time is taken.
        return controller.shiftDocumentRepository.findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(
            device.id, ShiftActionType.OPEN
        )
            .switchIfEmpty(
                Mono.error(DeviceShiftStateInconsistentException("order"))
            ).flatMap(
                CreateTableOrderShiftLambda(
                    controller,
                    orderRequest,
                    settings,
                    organization,
                    device,
                    number
                )
            )
    }
}
