/*
 * Declares data access for image documents keyed by string id, with delete-all and a batch save.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ImageDocument

interface ImageDocumentDao : AbstractDocumentDao<ImageDocument, String> {

    override fun findAll(): List<ImageDocument>

    override fun findById(id: String): ImageDocument?

    fun deleteAll(): Int

    /**
     * Saves each document one at a time in list order; an empty list saves nothing.
     */
    fun saveAll(list: List<ImageDocument>) {
        for (doc in list) save(doc)
    }
}
