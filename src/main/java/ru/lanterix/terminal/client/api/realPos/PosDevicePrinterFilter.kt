package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings

/**
 * Passes only a card terminal set to print its slips.
 */
internal object PosDevicePrinterFilter : (PosDeviceDocument) -> Boolean {
    override fun invoke(document: PosDeviceDocument): Boolean = document.printSetting == PrinterSettings.USE_WITH_PRINTING
}
