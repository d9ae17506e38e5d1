/*
 * Converts a saved encashment document back into the Encashment model, as the last map step of the
 * encashment flow.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.common.Encashment

internal object EncashmentOfDocument : (EncashmentDocument) -> Encashment {
    override fun invoke(encashmentDocument: EncashmentDocument): Encashment {
        return encashmentDocument.toEncashment()
    }
}
