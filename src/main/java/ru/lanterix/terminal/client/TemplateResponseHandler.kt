/*
 * Replaces all stored templates and images with those parsed from a template response and logs how
 * many templates were saved. It then hands that count to ImageTemplateSyncStep and marks the
 * tables replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TemplateResponse
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

class TemplateResponseHandler(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val owner: ReplicationService
) : (TemplateResponse) -> Mono<*> {
    override fun invoke(it: TemplateResponse): Mono<*> {
        val documents = ProcessTemplate.parseTemplateResponse(it.mapTerminalTemplates)
        // stored templates and images are replaced as a whole
        return owner.templateDocumentRepository.deleteAll()
            .then(owner.imageDocumentRepository.deleteAll())
            .then(owner.templateDocumentRepository.saveAll(documents)
                .map {
                    // Each saved document is logged at debug level and passed on; with no
                    // documents, collectList still emits an empty list, so the count is 0 and
                    // ImageTemplateSyncStep still runs.
                    owner.log.debug("check save template ${it.name}")
                    it
                }
                .collectList()
                .map { it.size }
                .switchIfEmpty(Mono.just(0))
                .doOnSuccess { owner.log.warn("check Сохранено элементов шаблона: ${it}") }
                .flatMap(ImageTemplateSyncStep(it, owner))
            )
            .doOnSuccess { service.replicateTableDone(tables) }
    }
}
