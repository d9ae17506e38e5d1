/*
 * Declares queries for online offer documents keyed by Int. They cover lookup by refId, list
 * queries filtered by preorder status, offer status and replication status, and a bulk delete. The
 * lookups return null or lists, and the delete returns an Int.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.WlPreorderStatus

interface OnlineOfferDocumentDao : AbstractDocumentDao<OnlineOfferDocument, Int> {
    override fun findAll(): List<OnlineOfferDocument>
    override fun findById(id: Int): OnlineOfferDocument?
    fun findByRefId(refId: String): OnlineOfferDocument?
    fun findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
        wlPreOrderStatus: List<WlPreorderStatus>,
        offerStatus: OfferStatus
    ): List<OnlineOfferDocument>
    fun findByCreateTimeDescLimit1000(): List<OnlineOfferDocument>
    /**
     * Takes one offer status and a list of owner refIds, and returns an Int from the delete.
     */
    fun deleteAllByOfferStatusOrOwnerRefIdNotIn(offerStatus: OfferStatus, ownerRefIds: List<String>): Int
    fun findAllByWlPreOrderStatusAndOfferStatusIsNot(
        wlPreorderStatus: WlPreorderStatus,
        offerStatus: OfferStatus
    ): List<OnlineOfferDocument>
    /**
     * Cancellationaccepted is spelled as shown in the method name, and the query takes both an
     * offer status and a replication status.
     */
    fun findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
        offerStatus: OfferStatus,
        replicationStatus: ReplicationStatus
    ): List<OnlineOfferDocument>
}
