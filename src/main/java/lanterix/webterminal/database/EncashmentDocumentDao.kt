/*
 * Declares data access for encashment documents keyed by string id, with lookups by replication
 * status that skip removed rows and lookups by document shift id.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.EncashmentDocument

interface EncashmentDocumentDao : AbstractDocumentDao<EncashmentDocument, String> {

    override fun findAll(): List<EncashmentDocument>

    fun findByReplicationStatusAndRemovedFalse(replicationStatus: ReplicationStatus): List<EncashmentDocument>

    fun findByDocumentShiftId(documentShiftId: String): List<EncashmentDocument>

    override fun findById(id: String): EncashmentDocument?
}
