/*
 * Saves each downloaded virtual device into a local document, either matched by back-office id or
 * newly created, and returns the filtered, sorted results as a new response. All saves run merged;
 * once they are collected, inlineService marks the tables replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.VirtualDevicesResponse

internal class VirtualKkmDevicesMapper(
    private val inlineService: ReplicationService,
    private val tables: List<String>,
    private val outerService: ReplicationService,
) : (Any) -> Mono<*> {
    override fun invoke(any: Any): Mono<*> {
        // Any argument other than a VirtualDevicesResponse makes this cast throw
        // ClassCastException.
        any as VirtualDevicesResponse

        return any.items
            .map { item ->
                outerService.virtualKkmRepository
                    .findByBackofficeId(item.backofficeId)
                    .switchIfEmpty(outerService.virtualKkmRepository.newDeviceDocument(item))
                    .flatMap { KkmDeviceSaver(outerService, item)(it) }
                    .map(VirtualKkmDeviceDocument::toVirtualDeviceItem)
            }.let {
                // Filtering runs after the saves, so devices dropped here are still stored.
                Flux.merge(it)
            }
            .filter { KkmNotDeleted(it) }
            .filter { KkmStatusOrOwnTerminal(outerService)(it) }
            .sort { a, b -> KkmEnabledFirst(a, b) }
            .collectList().map {
                VirtualDevicesResponse(it)
            }.doOnSuccess {
                inlineService.replicateTableDone(tables) // all good
            }
    }
}
