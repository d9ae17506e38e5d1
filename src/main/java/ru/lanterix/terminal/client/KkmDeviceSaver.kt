/*
 * Saves a document through the service's virtualKkmRepository after applying fromVirtualDeviceItem
 * with the item given at construction, so each incoming item gets its own saver.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.VirtualDeviceItem

class KkmDeviceSaver(
    private val service: ReplicationService,
    private val deviceItem: VirtualDeviceItem,
) : (VirtualKkmDeviceDocument) -> Mono<out VirtualKkmDeviceDocument> {

    override fun invoke(arg: VirtualKkmDeviceDocument): Mono<out VirtualKkmDeviceDocument> =
        service.virtualKkmRepository.save(arg.fromVirtualDeviceItem(deviceItem))
}
