/*
 * Declares synchronous preorder queries keyed by String ids. They look documents up by sub-order,
 * status, table order ids and replication status, and some order results by local print date.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.orders.PreorderInfoStatus

interface PreorderInfoDocumentDao : AbstractDocumentDao<PreorderDocument, String> {
    fun existsBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): Boolean
    override fun findAll(): List<PreorderDocument>
    override fun findById(id: String): PreorderDocument?
    fun findByIdAndStatus(id: String, status: PreorderInfoStatus): PreorderDocument?
    fun findByReplicationStatusOrderByLocalPrintDateAsc(replicationStatus: ReplicationStatus): List<PreorderDocument>
    /**
     * Returns every preorder of a sub-order. The next method narrows the lookup by status to one
     * nullable result.
     */
    fun findBySubOrderId(subOrderId: String): List<PreorderDocument>
    fun findBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): PreorderDocument?
    fun findByTableOrderIdIn(tableOrderIds: List<String>): List<PreorderDocument>
    /**
     * Picks the newest preorder by local print date for the given status, while the next method
     * ignores status.
     */
    fun findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(subOrderId: String, status: PreorderInfoStatus): PreorderDocument?
    fun findTopBySubOrderIdOrderByLocalPrintDateDesc(subOrderId: String): PreorderDocument?
}
