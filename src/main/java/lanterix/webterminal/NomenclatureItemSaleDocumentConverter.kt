/*
 * Binds the generic JsonConverter to NomenclatureItemSaleDocument; all conversion logic lives in
 * JsonConverter.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.NomenclatureItemSaleDocument

class NomenclatureItemSaleDocumentConverter : JsonConverter<NomenclatureItemSaleDocument>(NomenclatureItemSaleDocument::class.java)
