/*
 * Sends Z-report lines to the device's configured printer when the device uses printing, then
 * passes the lines on unchanged to the shift-closing step.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class PrintZReportLines(private val deviceDocument: PosDeviceDocument, private val controller: RealPosDevicesController) : (PosDriverPrintLines) -> PosDriverPrintLines {
    override fun invoke(lines: PosDriverPrintLines): PosDriverPrintLines {
        // If there are no lines or printing is off, printing is skipped; if printing is on, a
        // missing printerDeviceId throws.
        if (lines.printLines != null && deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            controller.posShiftManagerService.sendToPrint(lines.printLines!!, deviceDocument.printerDeviceId!!)
        }
        return lines
    }
}
