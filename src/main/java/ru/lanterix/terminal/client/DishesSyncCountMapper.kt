package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.NomenclatureItemsResponse

// The saved count only goes to the log; the returned response carries empty lists.
internal object DishesSyncCountMapper : (Int) -> NomenclatureItemsResponse {
    override fun invoke(count: Int): NomenclatureItemsResponse = NomenclatureItemsResponse(listOf(), listOf())
}
