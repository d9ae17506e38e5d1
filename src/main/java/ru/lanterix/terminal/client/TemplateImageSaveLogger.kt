/*
 * Logs an image document's name at info level and returns it unchanged, for use as a pass-through
 * mapping step.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ImageDocument

class TemplateImageSaveLogger(
    private val service: ReplicationService
) : (ImageDocument) -> ImageDocument {
    override fun invoke(it: ImageDocument): ImageDocument {
        service.log.info("check save image ${it.name}")
        return it
    }
}
