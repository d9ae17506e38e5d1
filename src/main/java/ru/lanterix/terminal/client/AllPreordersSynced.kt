/*
 * True only when every preorder has SYNCED status; an empty list also yields true.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.PreorderDocument

object AllPreordersSynced : (List<PreorderDocument>) -> Boolean {
    override fun invoke(documents: List<PreorderDocument>): Boolean {
        return documents.all {
            it.replicationStatus == ReplicationStatus.SYNCED
        }
    }
}
