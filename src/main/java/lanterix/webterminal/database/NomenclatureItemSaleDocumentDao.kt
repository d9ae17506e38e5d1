/*
 * DAO for nomenclature item sale documents. Unlike the Int-keyed DAOs, these rows are identified
 * by the composite NomenclatureItemSaleKey.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocument
import ru.lanterix.terminal.client.database.NomenclatureItemSaleKey

interface NomenclatureItemSaleDocumentDao :
    AbstractDocumentDao<NomenclatureItemSaleDocument, NomenclatureItemSaleKey> {
    override fun findAll(): List<NomenclatureItemSaleDocument>
    override fun findById(id: NomenclatureItemSaleKey): NomenclatureItemSaleDocument?
}
