/*
 * Predicate that is true only for device documents whose print setting is USE_WITH_PRINTING.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings

internal object IsPrintedWithPrinting  : (PosDeviceDocument) -> Boolean {
    override fun invoke(document: PosDeviceDocument): Boolean = document.printSetting == PrinterSettings.USE_WITH_PRINTING
}
