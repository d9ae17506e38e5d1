/*
 * Sets a document's replication status to IN_PROGRESS in place and returns that same instance for
 * further chaining.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.EncashmentDocument

object EncashmentMarkInProgress : (EncashmentDocument) -> EncashmentDocument {
    override operator fun invoke(document: EncashmentDocument): EncashmentDocument {
        document.replicationStatus = ReplicationStatus.IN_PROGRESS
        return document
    }
}
