/*
 * Predicate that keeps only register documents whose shift is set.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal object HasShiftFilter: (KkmDeviceDocument) -> Boolean {
    override fun invoke(document: KkmDeviceDocument): Boolean =
        document.shift != null
}
