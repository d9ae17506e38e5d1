/*
 * Marks a shift document SYNCED in place and then saves it, so the stored copy carries that
 * status.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.ShiftDocument

class ShiftMarkSyncedSaver(private val service: ReplicationService): (ShiftDocument) -> Publisher<out ShiftDocument> {
    override operator fun invoke(document: ShiftDocument): Publisher<out ShiftDocument> {
        val repository = service.shiftDocumentRepository
        document.replicationStatus = ReplicationStatus.SYNCED
        return repository.save(document)
    }
}
