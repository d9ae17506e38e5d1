/*
 * Sets a document's replication status to SYNCED in place and returns the same instance for a
 * later save.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.EncashmentDocument

object EncashmentMarkSynced : (EncashmentDocument) -> EncashmentDocument {
    override operator fun invoke(document: EncashmentDocument): EncashmentDocument {
        document.replicationStatus = ReplicationStatus.SYNCED
        return document
    }
}
