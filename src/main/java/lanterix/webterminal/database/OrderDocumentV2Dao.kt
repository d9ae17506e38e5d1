/*
 * Declares the Room queries for OrderDocumentV2 rows, keyed by a String id, including lookups by
 * table order document id and by replication status.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OrderDocumentV2

@Dao
interface OrderDocumentV2Dao : AbstractDocumentDao<OrderDocumentV2, String> {

    @Query("SELECT * FROM OrderDocumentV2")
    override fun findAll(): MutableList<OrderDocumentV2>

    @Query("SELECT * FROM OrderDocumentV2 where id = :id")
    override fun findById(id: String): OrderDocumentV2

    /**
     * Room stores Boolean as an integer, so removed = 0 selects rows that are not removed.
     */
    @Query("SELECT * FROM OrderDocumentV2 WHERE replicationStatus = :replicationStatus and removed = 0")
    fun findByReplicationStatusAndRemovedFalse(replicationStatus: ReplicationStatus): MutableList<OrderDocumentV2>

    @Query("SELECT * FROM OrderDocumentV2 WHERE tableOrderDocumentId = :tableOrderDocumentId")
    fun findByTableOrderDocumentId(tableOrderDocumentId: String): MutableList<OrderDocumentV2>

    /**
     * Room expands the list into one bound parameter per element; with an empty list the IN clause
     * matches no rows.
     */
    @Query("SELECT * FROM OrderDocumentV2 WHERE tableOrderDocumentId in (:tableOrderDocumentIds)")
    fun findByTableOrderDocumentIdIn(tableOrderDocumentIds: List<String>): MutableList<OrderDocumentV2>

    fun existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(tableOrderDocumentId: String): Boolean

}
