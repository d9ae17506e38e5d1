/*
 * Declares the synchronous POS refund queries, keyed by String ids, with skip/limit paging per
 * shift.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.PosRefundDocument

interface PosRefundDocumentDao : AbstractDocumentDao<PosRefundDocument, String> {
    override fun findAll(): List<PosRefundDocument>
    override fun findById(id: String): PosRefundDocument?
    fun findByPosShiftDocumentId(posShiftDocumentId: String, skip: Int, limit: Int): List<PosRefundDocument>
}
