/*
 * Replicates the KKM device dictionary. It fetches the items from the backoffice, then finds or
 * creates a stored document for each item and saves it. The kept items come back as one response,
 * and the Kkm helper objects do each save, conversion, filter, sort and mapping step.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.VirtualDevicesResponse

suspend fun ReplicationService.virtualKkmDevicesDictionaryRequest(
    tables: List<String>,
    uriPath: String,
    cls: Class<VirtualDevicesResponse>,
    outerService: ReplicationService
): Mono<VirtualDevicesResponse> {
    // Nothing to request when the tables are already replicated
    if (!needReplicateTable(tables)) {
        return Mono.empty()
    }
    return backofficeWebClientService.dictionary(
        "/dictionaries/${unversionedUriPath(uriPath)}",
        cls,
        { response ->
            response.items.map { item ->
                outerService.virtualKkmRepository.findByBackofficeId(item.backofficeId).switchIfEmpty(
                    outerService.virtualKkmRepository.newDeviceDocument(item)
                ).flatMap { deviceDocument ->
                    KkmDeviceSaver(outerService, item)(deviceDocument)
                }.map {
                    KkmDocumentToItem(it)
                }
            }.let {
                // Merge subscribes to every per-item save at once, so items arrive in completion
                // order, and the later sort orders them only by enabled.
                Flux.merge(it)
            }.filter {
                KkmNotDeleted(it)
            }.filter {
                KkmStatusOrOwnTerminal(outerService)(it)
            }.sort { left, right ->
                KkmEnabledFirst(left, right)
            }.collectList().map {
                KkmResponseMapper(it)
            }.doOnSuccess {
                // This runs after any successful collection, even an empty one; a failed lookup or
                // save skips marking the tables done.
                replicateTableDone(tables)
            }
        }
    )
}
