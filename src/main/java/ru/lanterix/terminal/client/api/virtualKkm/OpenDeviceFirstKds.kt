/*
 * Picks the first kitchen display from a list; an empty list makes first() throw
 * NoSuchElementException.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object OpenDeviceFirstKds : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    override fun invoke(kitchenDisplays: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        return kitchenDisplays.first()
    }
}
