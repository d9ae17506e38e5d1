/*
 * Maps any saved payment document to the fixed device id, ignoring the document itself.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class ReturnDeviceId(private val deviceId: String) : (PosPaymentDocument) -> String {
    override fun invoke(document: PosPaymentDocument): String {
        return deviceId
    }
}
