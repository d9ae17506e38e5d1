/*
 * Links a register to a kitchen display record keyed by its MAC address. An existing record goes
 * through AtolDeviceDocumentLookup; if there is none, a new ATOL-type record is built from the
 * register and the terminal device. Either record then passes through AtolDeviceSaveStep and
 * AtolDeviceResultStep.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TicketDeviceDescription

internal class AddAtolDeviceMapper(
    private val controller: RealKkmDevicesController,
    private val device: TerminalDevice
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        // mac must be non-null or !! throws before any Mono exists. The fallback record, including
        // the printer-settings lookup by supplier ATOL and the register's model, is built on every
        // call, even when a record is found by MAC.
        return controller.kitchenDisplayDocumentRepository
            .findByMac(document.mac!!)
            .map(AtolDeviceDocumentLookup(document))
            .switchIfEmpty(
                Mono.just(
                    KitchenDisplayDocument(
                        name = document.name,
                        description = "Atol ticket printer",
                        deviceAddress = device.deviceAddress,
                        type = KitchenDeviceType.ATOL,
                        mac = document.mac,
                        deviceId = device.deviceId,
                        settings = controller.ticketPrinterSettingsDictionary.getByDeviceID(
                            TicketDeviceDescription(
                                supplier = "ATOL",
                                model = document.model
                            )
                        )
                    )
                )
            )
            .flatMap(AtolDeviceSaveStep(controller))
            .map(AtolDeviceResultStep(document))
    }

}
