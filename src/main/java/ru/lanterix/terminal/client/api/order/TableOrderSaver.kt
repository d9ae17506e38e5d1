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
 * Builds and saves a new table order from the settings, organization, device, shift and request,
 * using the number passed in.
 */
private class TableOrderSaver(
    private val controller: OrdersControllerV2,
    private val settings: ApplicationSettingsDocument,
    private val organization: OrganizationDocument,
    private val device: DeviceDocument,
    private val shift: ShiftDocument,
    private val orderRequest: OrderRequest,
    private val number: String
) : Function1<Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>, Mono<out TableOrderDocument>> {
    override fun invoke(hallAndTable: Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>): Mono<out TableOrderDocument> {
        // Hall and table may each be null; the matching title is then stored as null.
        val (hall, table) = hallAndTable
        // Throws if the settings hold no current user. A missing organization name is stored as an
        // empty string and a blank shift id as null. The request's table id fills both
        // originalTableId and tableId.
        return controller.tableOrderDocumentRepository.save(
            TableOrderDocument(
                terminalId = settings.terminalId,
                openedUser = settings.currentUser!!,
                organizationId = organization.id,
                organizationName = organization.name ?: "",
                organizationInn = organization.inn,
                kkmId = device.id,
                kkmManufacturerDeviceId = device.deviceId,
                shiftId = shift.shiftId?.let { if (it.isBlank()) null else it },
                shiftDocumentId = shift.id,
                number = number,
                // Guest count is only stored for orders without a table
                guestCount = if (orderRequest.tableId == null) orderRequest.guestCount else null,
                originalTableId = orderRequest.tableId,
                tableId = orderRequest.tableId,
                tableName = table?.title,
                floorName = hall?.title
            )
        )
    }
}
