/*
 * Returns a refund transaction unchanged after sending its print lines to the device's printer, if
 * the device is set to print.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class RefundTransactionPrinter(
    private val deviceDocument: PosDeviceDocument,
    private val service: PosShiftManagerService
) : (PosDriverPaymentTransaction) -> PosDriverPaymentTransaction {

    override fun invoke(paymentTransaction: PosDriverPaymentTransaction): PosDriverPaymentTransaction {
        return paymentTransaction.apply {
            if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING
                && printLines != null) {

                // Throws NullPointerException if printing is enabled but the device has no printer
                // id.
                service.sendToPrint(printLines!!, deviceDocument.printerDeviceId!!)
            }
        }
    }

}
