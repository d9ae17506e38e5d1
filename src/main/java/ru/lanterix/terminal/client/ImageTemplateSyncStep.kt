/*
 * Serves as a step in a reactive chain: for each template image in the response it starts a
 * separate coroutine that downloads the image from the back office and saves it as an image
 * document. The Int argument plays no part, and the same response is returned at once, so saving
 * runs after this step has completed and its outcome is only logged. A failure for one image is
 * logged with its key and does not affect the others.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ImageDocument
import ru.lanterix.terminal.common.TemplateResponse
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

class ImageTemplateSyncStep(
    private val templateResponse: TemplateResponse,
    private val service: ReplicationService
) : (Int) -> Mono<out TemplateResponse> {

    override fun invoke(integer: Int): Mono<out TemplateResponse> {
        val mapImageResponse = templateResponse.templateImages
        service.log.warn("check mapImageResponse size: " + mapImageResponse.size)
        for (entry in mapImageResponse.entries) {
            // Each launch gets a fresh scope with no parent job, so the returned Mono never waits
            // for these downloads and nothing here cancels them.
            CoroutineScope(CoroutineName("ImageTemplate")).launch {

                withContext(Dispatchers.IO) {
                    val type = ProcessTemplate.getTypeImageTemplate(entry.key)

                    try {
                        val imageByteArray =
                            service.backofficeWebClientService.getImage(entry.value.id, entry.value.url)
                        val document = ImageDocument(entry.key, imageByteArray, type)
                        service.log.info("check saving image " + entry.key + " before save")
                        service.imageDocumentRepository
                                .save(document)
                            .map { x -> TemplateImageSaveLogger(service)(x) }
                            .block()
                    } catch (e: Exception) {
                        service.log.error("Error fetching image with ID " + entry.key + "\n", e)
                    }

                }
            }
        }
        return Mono.just(templateResponse)
    }
}
