/*
 * Requests a backoffice dictionary only when needed and saves each returned item as a
 * SysExtrasDocument. It records the document's layer stop time, then maps the document back to an
 * item.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SysExtrasDocument
import ru.lanterix.terminal.common.SysExtrasItem

/**
 * Returns Mono.empty() when needReplicateTable is false, so nothing is requested or saved and
 * replicateTableDone is not called.
 */
suspend fun <T : SysExtrasItem> ReplicationService.sysExtrasDictionaryRequest(
        tables: List<TableInfo>,
        uriPath: String,
        cls: Class<T>
) = if (needReplicateTable(tables)) backofficeWebClientService.dictionary(
        uri = "/dictionaries/${uriPath.unversionedUriPath()}",
        cls = cls,
        mapResponse = { sysExtrasItem: SysExtrasItem ->
            sysExtrasDocumentRepository.save(SysExtrasDocument(sysExtrasItem))
                    .doOnSuccess(SysExtrasLayerStopTimeSetter(this))
                    .map(SysExtrasToItem)
                    .doOnSuccess { replicateTableDone(tables) }
        }
) else Mono.empty()
