/*
 * Sends cancellation print lines to the device's printer when printing is enabled, then returns
 * the lines unchanged for the next step.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class PrintCancelledTicketsAction(
    private val deviceDocument: PosDeviceDocument,
    private val service: PosShiftManagerService
) : (PosDriverPrintLines) -> PosDriverPrintLines {
    override fun invoke(lines: PosDriverPrintLines): PosDriverPrintLines {
        // Printing needs both conditions. printerDeviceId is asserted non-null, so a device set to
        // print that has no printer id throws here.
        if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING && lines.printLines != null) {
            service.sendToPrint(lines.printLines!!, deviceDocument.printerDeviceId!!)
        }
        return lines
    }
}
