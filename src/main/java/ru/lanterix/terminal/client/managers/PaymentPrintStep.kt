/*
 * Prints a payment transaction's receipt lines when the device is set to print with payments, and
 * otherwise passes the transaction on unchanged.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class PaymentPrintStep(private val deviceDocument: PosDeviceDocument, private val service: PosShiftManagerService) : (PosDriverPaymentTransaction) -> Mono<PosDriverPaymentTransaction> {
    override fun invoke(paymentTransaction: PosDriverPaymentTransaction): Mono<PosDriverPaymentTransaction> {

        // Any print setting other than printing-enabled skips the printer.
        return if(deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {

            // Делаем только если печатаем чеки платежей
            if (paymentTransaction.printLines != null) {

                // The print result is mapped back to a transaction, and a print error is replaced
                // by the original transaction so the payment flow goes on.
                service.printing(paymentTransaction.printLines!!, deviceDocument.printerDeviceId!!).map(KitchenDisplayPaymentTransactionMapper(paymentTransaction)).onErrorResume(PrintFailureFallback(paymentTransaction))

            } else {

                Mono.just(paymentTransaction)
            }

        } else {
            Mono.just(paymentTransaction)
        }

    }
}
