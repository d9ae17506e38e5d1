/*
 * Asks atolService to continue printing at the captured device's address, ignoring the order
 * document passed in and emitting the service's Int result.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ContinuePrintStep(
    private val controller: RealKkmDevicesController,
    private val kkmDeviceDocument: KkmDeviceDocument
) : (TableOrderDocument) -> Mono<Int> {

    override fun invoke(document: TableOrderDocument): Mono<Int> {
        return controller.atolService.continuePrint(kkmDeviceDocument.deviceAddress)
    }
}
