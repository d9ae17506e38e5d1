/*
 * Saves a kitchen display document through the controller's repository as a pipeline step and
 * emits the document returned by the repository.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument

private class SaveKitchenDisplayDocument(
    private val controller: RealKkmDevicesController
) : (KitchenDisplayDocument) -> Mono<out KitchenDisplayDocument> {
    override fun invoke(document: KitchenDisplayDocument): Mono<out KitchenDisplayDocument> {
        return controller.kitchenDisplayDocumentRepository.save(document)
    }
}
