/*
 * Loads the table orders in NEW or INCOMPLETED status for the organization of the device given at
 * construction.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class EnableDeviceLoadOrders(
    private val controller: VirtualKkmDevicesController,
    private val device: VirtualKkmDeviceDocument
) : (VirtualKkmDeviceDocument) -> Publisher<out TableOrderDocument> {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): Publisher<out TableOrderDocument> {
        // The deviceDocument argument is ignored and the query uses the constructor's device; a
        // null organizationId throws through !!.
        return controller.tableOrderDocumentRepository.findByOrganizationIdAndStatusIn(
            organizationId = device.organizationId!!,
            statuses = listOf(OrderStatus.NEW, OrderStatus.INCOMPLETED)
        )
    }
}
