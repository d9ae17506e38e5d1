/*
 * Sends report lines to the device's printer when its document is set to USE_WITH_PRINTING, and
 * returns a status-true map in every case.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class ReportPrintFunction(
    private val lines: PosDriverPrintLines,
    private val controller: RealPosDevicesController,
) : (PosDeviceDocument) -> Map<String, Boolean> {
    override fun invoke(document: PosDeviceDocument): Map<String, Boolean> {
        if (
            lines.printLines != null &&
            document.printSetting == PrinterSettings.USE_WITH_PRINTING
        ) {
            // ModifyDeviceDocumentUpdate stores a printerDeviceId whenever it sets
            // USE_WITH_PRINTING, and a null id here throws instead of printing.
            controller.posShiftManagerService.sendToPrint(lines.printLines!!, document.printerDeviceId!!)
        }

        return mapOf("status" to true)
    }
}
