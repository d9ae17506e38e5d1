/*
 * Repository for nomenclature item sale documents keyed by NomenclatureItemSaleKey. It adds one
 * query by item type on top of the generic repository.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocument
import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocumentRepository
import ru.lanterix.terminal.client.database.NomenclatureItemSaleKey
import ru.lanterix.terminal.common.NomenclatureItemSaleType

class NomenclatureItemSaleDocumentRepositoryImpl :
    AbstractDocumentRepository<NomenclatureItemSaleDocument, NomenclatureItemSaleKey>(),
    NomenclatureItemSaleDocumentRepository {
    override fun createDao(db: AppDatabase) = db.nomenclatureItemSaleDocumentDao()

    /**
     * Reads every row and filters by itemType in memory. An empty table or no match gives an empty
     * Flux.
     */
    override fun findByItemType(itemType: NomenclatureItemSaleType) =
        Flux.fromIterable(dao.findAll().filter { it.itemType == itemType })
}
