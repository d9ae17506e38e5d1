/*
 * Declares data access for DxBxTask documents keyed by string id, adding a status lookup whose
 * name asks for the newest creation time first.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.DxBxTaskDocument
import ru.lanterix.terminal.client.database.DxBxTaskStatus

interface DxBxTaskDocumentDao : AbstractDocumentDao<DxBxTaskDocument, String> {

    override fun findAll(): List<DxBxTaskDocument>

    override fun findById(id: String): DxBxTaskDocument?

    fun findByStatusOrderByCreateTimeDesc(status: DxBxTaskStatus): List<DxBxTaskDocument>
}
