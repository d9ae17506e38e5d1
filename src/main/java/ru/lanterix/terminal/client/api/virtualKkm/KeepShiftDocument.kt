/*
 * Drops the kitchen display emitted after printing and returns the shift document given at
 * construction, so the encashment chain continues with that document.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.ShiftDocument

internal class KeepShiftDocument(
    private val shiftDocument: ShiftDocument
) : (KitchenDisplayDocument) -> ShiftDocument {

    override fun invoke(kitchenDisplayDocument: KitchenDisplayDocument): ShiftDocument {
        return shiftDocument
    }
}
