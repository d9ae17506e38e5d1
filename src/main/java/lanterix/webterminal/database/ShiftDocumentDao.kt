/*
 * Declares queries for shift documents with String ids: listing, lookup by id, and filters by
 * action type, kkm id, replication status and sale place, some of them combined. The Order
 * variants take the same parameters as their plain counterparts.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocument

interface ShiftDocumentDao : AbstractDocumentDao<ShiftDocument, String> {

    override fun findAll(): List<ShiftDocument>

    fun findByActionType(actionType: ShiftActionType): List<ShiftDocument>

    fun findByActionTypeOrder(actionType: ShiftActionType): List<ShiftDocument>

    override fun findById(id: String): ShiftDocument?

    fun findByKkmId(kkmId: String): List<ShiftDocument>

    fun findByKkmIdAndActionTypeOrder(kkmId: String, actionType: ShiftActionType): List<ShiftDocument>

    fun findByReplicationStatus(replicationStatus: ReplicationStatus): List<ShiftDocument>

    fun findByReplicationStatusAndActionTypeOrder(replicationStatus: ReplicationStatus, actionType: ShiftActionType): List<ShiftDocument>

    /**
     * The sale place id is nullable, so callers may pass null here.
     */
    fun findBySalePlaceId(salePlaceId: Int?): List<ShiftDocument>
}
