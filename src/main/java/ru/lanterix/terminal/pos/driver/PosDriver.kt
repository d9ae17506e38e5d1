/*
 * Defines the suspend contract a terminal driver implements for device info, payment, cancel,
 * refund, X and Z reports, and disconnect. Every operation except deviceInfo and disconnect takes
 * a callback that receives status text while it runs.
 */
package ru.lanterix.terminal.pos.driver

import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund

interface PosDriver {

    suspend fun deviceInfo(): PosDriverDeviceInfo

    /**
     * The returned transaction carries the authorization code and rrn that PosDriverCancel and
     * PosDriverRefund also take.
     */
    suspend fun payment(payment: PosDriverPayment, statusCallback: (String) -> Unit): PosDriverPaymentTransaction

    /** returns print lines */
    suspend fun cancel(cancel: PosDriverCancel, statusCallback: (String) -> Unit): PosDriverPrintLines

    suspend fun refund(refund: PosDriverRefund, statusCallback: (String) -> Unit): PosDriverPaymentTransaction

    /** returns print lines */
    suspend fun xReport(statusCallback: (String) -> Unit): PosDriverPrintLines

    /** returns print lines */
    suspend fun zReport(statusCallback: (String) -> Unit): PosDriverPrintLines

    suspend fun disconnect()

}
