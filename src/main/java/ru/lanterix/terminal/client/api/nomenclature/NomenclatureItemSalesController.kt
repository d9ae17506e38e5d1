/*
 * Builds the dish sales response. It reads sale documents of type DISH reactively, converts each
 * to its sale model, gathers them into one list and wraps that list in a single response.
 */
package ru.lanterix.terminal.client.api.nomenclature

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocumentRepository
import ru.lanterix.terminal.common.NomenclatureItemSaleType
import ru.lanterix.terminal.common.NomenclatureItemSalesResponse

class NomenclatureItemSalesController(
    val nomenclatureItemSaleDocumentRepository: NomenclatureItemSaleDocumentRepository,
    val dishDocumentRepository: DishDocumentRepository,
    val replicationService: ReplicationService
) {
    fun sales(): Mono<NomenclatureItemSalesResponse> {

        // The response is emitted only after the repository stream completes, and with no matching
        // documents it wraps an empty list.
        return nomenclatureItemSaleDocumentRepository.findByItemType(NomenclatureItemSaleType.DISH)
            .map { nomenclatureItemSaleDocument ->
                nomenclatureItemSaleDocument.toNomenclatureItemSale()
            }.collectList()
            .map {
                NomenclatureItemSalesResponse(it)
            }
    }
}
