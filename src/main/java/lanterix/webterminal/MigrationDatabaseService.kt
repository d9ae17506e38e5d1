/*
 * Moves documents out of the main application database into three separate databases. Orders,
 * encashments, preorders and online offers go to specialDatabase, table orders go to
 * tableOrderDatabase, and shift documents go to shiftDatabase. Each record is inserted into the
 * target DAO and then deleted from the source DAO, one record at a time. The companion-level state
 * starts as PROCESSING and is set to IDLE before the last batch of table orders is moved.
 * migrate() takes its database handles from WTApplication, so they must be available before it
 * runs.
 */
package lanterix.webterminal

import lanterix.webterminal.database.EncashmentDocumentDao
import lanterix.webterminal.database.OnlineOfferDocumentDao
import lanterix.webterminal.database.OrderDocumentV2Dao
import lanterix.webterminal.database.PreorderInfoDocumentDao
import lanterix.webterminal.database.ShiftDocumentDao
import lanterix.webterminal.database.TableOrderDocumentDao
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.migration.MigrationState
import ru.lanterix.terminal.client.migration.TerminalMigrationService
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.PreorderInfoStatus

class MigrationDatabaseService : TerminalMigrationService {

    /**
     * Reads the companion field, so every instance reports the same value.
     */
    override fun migrationState() = state

    fun migrate() {

        val database = WTApplication.database
        val specialDatabase = WTApplication.specialDatabase
        val tableOrderDatabase = WTApplication.tableOrderDatabase
        val shiftDatabase = WTApplication.shiftDatabase

        val orderDao = database.orderDocumentV2Dao()

        // Only orders that are not marked removed and have status NEW or IN_PROGRESS are moved;
        // orders in any other replication state stay in the main database. The insert comes before
        // the delete, so the target holds a copy before the source copy goes.
        orderDao.findByReplicationStatusAndRemovedFalse(ReplicationStatus.NEW).forEach {
            specialDatabase.orderDocumentV2Dao().insert(it)
            orderDao.delete(it)
        }

        orderDao.findByReplicationStatusAndRemovedFalse(ReplicationStatus.IN_PROGRESS).forEach {
            specialDatabase.orderDocumentV2Dao().insert(it)
            orderDao.delete(it)
        }

        val encashmentDao = database.encashmentDocumentDao()

        encashmentDao.findByReplicationStatusAndRemovedFalse(ReplicationStatus.NEW).forEach {
            specialDatabase.encashmentDocumentDao().insert(it)
            encashmentDao.delete(it)
        }

        encashmentDao.findByReplicationStatusAndRemovedFalse(ReplicationStatus.IN_PROGRESS).forEach {
            specialDatabase.encashmentDocumentDao().insert(it)
            encashmentDao.delete(it)
        }

        val preorderDao = database.preorderInfoDocumentDao()

        // Preorders move in ascending local print date order, first those with status NEW and then
        // those with IN_PROGRESS.
        preorderDao.findByReplicationStatusOrderByLocalPrintDateAsc(ReplicationStatus.NEW)
            .forEach {
                specialDatabase.preorderInfoDocumentDao().insert(it)
                preorderDao.delete(it)
            }

        preorderDao.findByReplicationStatusOrderByLocalPrintDateAsc(ReplicationStatus.IN_PROGRESS)
            .forEach {
                specialDatabase.preorderInfoDocumentDao().insert(it)
                preorderDao.delete(it)
            }

        val onlineOfferDao = database.onlineOfferDocumentDao()
        // Only the offers this query returns are moved, and any others stay in the main database.
        onlineOfferDao.findByCreateTimeDescLimit1000()
            .forEach {
                specialDatabase.onlineOfferDocumentDao().insert(it)
                onlineOfferDao.delete(it)
            }

        val tableOrderDao = database.tableOrderDocumentDao()

        // This step handles table orders with status NEW or INCOMPLETED. For each one, its
        // sub-orders (orders whose table order id matches) move first, together with any Created
        // preorder of each sub-order. The table order itself moves last. The 0 and -1 arguments
        // are passed to the query unchanged.
        tableOrderDao
            .findByStatusInOrderByUpdateTimeDesc(
                listOf(OrderStatus.NEW, OrderStatus.INCOMPLETED),
                0,
                -1
            )
            .forEach {
                // The inner `it` shadows the table order, so from here `it` is the sub-order, and
                // `it.id` in the preorder lookup is the sub-order's id.
                orderDao.findByTableOrderDocumentId(it.id).forEach {
                    specialDatabase.orderDocumentV2Dao().insert(it)
                    orderDao.delete(it)

                    val preorder = preorderDao.findBySubOrderIdAndStatus(
                        it.id, PreorderInfoStatus.Created
                    )
                    // A sub-order need not have a Created preorder.
                    if (preorder != null) {
                        specialDatabase.preorderInfoDocumentDao().insert(preorder)
                        preorderDao.delete(preorder)
                    }
                }

                // `it` refers to the table order again here, because the inner lambda has closed.
                tableOrderDatabase.tableOrderDocumentDao().insert(it)
                tableOrderDao.delete(it)
            }

        val shiftDao = database.shiftDocumentDao()

        // Shift documents with action OPEN move first, then those with replication status NEW;
        // both go to shiftDatabase.
        shiftDao.findByActionType(ShiftActionType.OPEN).forEach {
            shiftDatabase.shiftDocumentDao().insert(it)
            shiftDao.delete(it)
        }

        shiftDao.findByReplicationStatus(ReplicationStatus.NEW).forEach {
            shiftDatabase.shiftDocumentDao().insert(it)
            shiftDao.delete(it)
        }

        // Recent table orders are moved after the service already reports idle
        state = MigrationState.IDLE

        // The sub-order and preorder steps match the status-based pass above. Table orders moved
        // in that pass were already deleted from the source, so this query does not return them
        // again.
        tableOrderDao.findByUpdateTimeDescLimit1000()
            .forEach {
                orderDao.findByTableOrderDocumentId(it.id).forEach {
                    specialDatabase.orderDocumentV2Dao().insert(it)
                    orderDao.delete(it)

                    val preorder = preorderDao.findBySubOrderIdAndStatus(
                        it.id, PreorderInfoStatus.Created
                    )
                    // A sub-order need not have a Created preorder.
                    if (preorder != null) {
                        specialDatabase.preorderInfoDocumentDao().insert(preorder)
                        preorderDao.delete(preorder)
                    }
                }

                tableOrderDatabase.tableOrderDocumentDao().insert(it)
                tableOrderDao.delete(it)
            }
    }

    companion object {

        /**
         * Shared by all instances and changed only by migrate(); no code here sets it back to
         * PROCESSING.
         */
        private var state = MigrationState.PROCESSING
    }
}
