package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.common.OfferItem

internal object SyncComboItem : (ComboDocument) -> OfferItem {
    override fun invoke(document: ComboDocument): OfferItem = document.toOfferItem()
}
