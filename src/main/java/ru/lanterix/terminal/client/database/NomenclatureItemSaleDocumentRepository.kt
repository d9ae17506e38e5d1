/*
 * Reactive MongoDB repository for sale documents looked up by their composite key. findByItemType
 * streams every stored sale of one item type.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import ru.lanterix.terminal.common.NomenclatureItemSaleType

interface NomenclatureItemSaleDocumentRepository : ReactiveMongoRepository<NomenclatureItemSaleDocument, NomenclatureItemSaleKey> {
    fun findByItemType(itemType: NomenclatureItemSaleType): Flux<NomenclatureItemSaleDocument>
}
