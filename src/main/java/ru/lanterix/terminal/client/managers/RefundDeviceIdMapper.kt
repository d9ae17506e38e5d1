/*
 * Ignores the refund document and always returns the device id given at construction.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosRefundDocument

internal class RefundDeviceIdMapper(private val deviceId: String) : (PosRefundDocument) -> String {

    override fun invoke(refundDocument: PosRefundDocument): String {
        return deviceId
    }

}
