/*
 * Replicates the POS device dictionary like the KKM variant, but uses virtualPosRepository and
 * writes each step inline rather than through helper objects.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.VirtualDevicesResponse

/**
 * The receiver supplies the replication check, the web client and table marking, while
 * outerService supplies the repository and the terminal id.
 */
suspend fun ReplicationService.virtualPosDevicesDictionaryRequest(
    tables: List<String>,
    uriPath: String,
    cls: Class<VirtualDevicesResponse>,
    outerService: ReplicationService,
): Mono<VirtualDevicesResponse> {
    // Nothing to request when the tables are already replicated
    if (!needReplicateTable(tables)) {
        return Mono.empty()
    }
    // Each item in the decoded response is looked up by backofficeId, and the document from
    // newDeviceDocument is used only when none is stored.
    return backofficeWebClientService.dictionary(
        "/dictionaries/${unversionedUriPath(uriPath)}",
        cls,
        { response ->
            response.items.map { item ->
                outerService.virtualPosRepository.findByBackofficeId(item.backofficeId).switchIfEmpty(
                    outerService.virtualPosRepository.newDeviceDocument(item)
                ).flatMap { deviceDocument ->
                    outerService.virtualPosRepository.save(deviceDocument.fromVirtualDeviceItem(item))
                }.map {
                    it.toVirtualDeviceItem()
                }
            }.let {
                Flux.merge(it)
            }.filter {
                it.deleted == false
            }.filter {
                // A device stays if its status is still NEW or if its terminalId is this
                // application's terminalId.
                it.status in listOf(DeviceStatus.NEW) || it.terminalId == outerService.applicationState.terminalId
            }.sort { left, right ->
                // Enabled devices go first
                if (left.enabled == right.enabled) {
                    0
                } else if (right.enabled == true && left.enabled == false) {
                    1
                } else {
                    -1
                }
            }.collectList().map {
                VirtualDevicesResponse(it)
            }.doOnSuccess {
                // An empty item list still succeeds, so the tables get marked done; an error skips
                // this.
                replicateTableDone(tables)
            }
        }
    )
}
