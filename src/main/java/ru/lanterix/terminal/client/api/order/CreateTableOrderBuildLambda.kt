package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeHallDocument
import ru.lanterix.terminal.client.database.TableSchemeTableDocument
import ru.lanterix.terminal.orders.OrderRequest

/**
 * Builds the new table order on the found table, bound to the device's open shift, and saves it.
 */
internal class CreateTableOrderBuildLambda(
    private val controller: OrdersControllerV2,
    private val settings: ApplicationSettingsDocument,
    private val organization: OrganizationDocument,
    private val device: DeviceDocument,
    private val shift: ShiftDocument,
    private val orderRequest: OrderRequest,
    private val number: String
) : (Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>) -> Mono<TableOrderDocument> {
    override fun invoke(table: Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>): Mono<TableOrderDocument> =
        controller.tableOrderDocumentRepository.save(
            TableOrderDocument(
                terminalId = settings.terminalId,
                kkmId = device.id,
                kkmManufacturerDeviceId = device.deviceId,
                openedUser = settings.currentUser!!,
                guestCount = orderRequest.guestCount ?: 1,
                tableId = orderRequest.tableId,
                originalTableId = orderRequest.tableId,
                tableName = table.second?.title,
                floorName = table.first?.title,
                shiftId = shift.shiftId,
                shiftDocumentId = shift.id,
                organizationId = organization.id,
                organizationName = organization.name,
                organizationInn = organization.inn,
                number = number,
                onlineOfferId = orderRequest.onlineOfferId
            )
        )
}
