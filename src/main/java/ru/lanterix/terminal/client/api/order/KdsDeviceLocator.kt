/*
 * Spring service that picks the ticket-printing implementation for a kitchen device type. The iOS
 * app gets the kitchen display service, a printer gets the network printer service, and ATOL gets
 * the ATOL service.
 */
package ru.lanterix.terminal.client.api.order

import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.api.kds.KitchenDisplayService
import ru.lanterix.terminal.client.api.ticketPrinters.AtolTicketPrinterService
import ru.lanterix.terminal.client.api.ticketPrinters.NetworkTicketPrinterService
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterService
import ru.lanterix.terminal.common.KitchenDeviceType

@Service
class KdsDeviceLocator(
    private val kitchenDisplayService: KitchenDisplayService,
    private val ticketPrinterService: NetworkTicketPrinterService,
    private val atolTicketPrinterService: AtolTicketPrinterService
) {
    fun locate(deviceType: KitchenDeviceType): TicketPrinterService {
        // This when has no else branch, so a new device type does not compile until it gets a
        // branch here.
        return when (deviceType) {
            KitchenDeviceType.IOS_APP -> kitchenDisplayService
            KitchenDeviceType.PRINTER -> ticketPrinterService
            KitchenDeviceType.ATOL -> atolTicketPrinterService
        }
    }
}
