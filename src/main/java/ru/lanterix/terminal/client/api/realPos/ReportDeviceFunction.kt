/*
 * Takes print lines, looks up the device document by id and passes it to ReportPrintFunction,
 * which may print and returns a status-true map.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class ReportDeviceFunction(
    private val controller: RealPosDevicesController,
    private val id: String,
) : (PosDriverPrintLines) -> Mono<Map<String, Boolean>> {
    override fun invoke(lines: PosDriverPrintLines): Mono<Map<String, Boolean>> {
        val function = ReportPrintFunction(
            lines,
            controller
        )

        // If no document matches the id, the Mono completes empty and nothing is printed.
        return controller
            .deviceDocumentRepository
            .findByDeviceId(id)
            .map(function)
    }
}
