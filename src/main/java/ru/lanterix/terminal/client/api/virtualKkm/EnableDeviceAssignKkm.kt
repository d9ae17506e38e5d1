/*
 * Assigns a virtual KKM device to a table order by setting its KKM id and manufacturer device id,
 * then saves the order.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class EnableDeviceAssignKkm(
    private val controller: VirtualKkmDevicesController,
    private val device: VirtualKkmDeviceDocument
) : (TableOrderDocument) -> Publisher<out TableOrderDocument> {
    override fun invoke(order: TableOrderDocument): Publisher<out TableOrderDocument> {
        // The order is changed in place through apply, and the result is whatever the repository
        // save publishes.
        return controller.tableOrderDocumentRepository.save(order.apply {
            this.kkmId = device.id
            this.kkmManufacturerDeviceId = device.deviceId
        })
    }
}
