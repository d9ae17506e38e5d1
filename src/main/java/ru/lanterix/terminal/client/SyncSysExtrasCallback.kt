/*
 * Saves one item as a SysExtrasDocument, passes the saved document to SyncSysExtrasSave, maps it
 * through SyncSysExtrasAck and, on success, marks the tables replicated through inlineFunService.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SysExtrasDocument
import ru.lanterix.terminal.common.SysExtrasItem

class SyncSysExtrasCallback(
    private val inlineFunService: ReplicationService,
    private val tables: List<String>,
    private val service: ReplicationService,
) : (Any) -> Mono<*> {
    /**
     * An argument that is not a SysExtrasItem fails the cast before any save.
     */
    override fun invoke(it: Any) = ((it as SysExtrasItem).let { SysExtrasDocument(it) }
        .let { service.sysExtrasDocumentRepository.save(it) }
        .doOnNext(SyncSysExtrasSave(service)))
        .map(SyncSysExtrasAck)
        .doOnSuccess { inlineFunService.replicateTableDone(tables) }
}
