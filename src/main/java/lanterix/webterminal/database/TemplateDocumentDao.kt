/*
 * Room queries for template documents: a lookup by string id, a search on the id column, a delete
 * limited to template rows, and a batched save.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.lanterix.terminal.client.database.TemplateDocument

@Dao
interface TemplateDocumentDao : AbstractDocumentDao<TemplateDocument, String> {

    /**
     * Removes from the shared documents table only the rows whose type is the template type, and
     * returns how many rows were deleted.
     */
    @Query("DELETE FROM ${AbstractDocument.TABLE_PREFIX}_documents WHERE type = '${TemplateDocument.TYPE}'")
    fun deleteAll(): Int

    @Query("SELECT * FROM ${TemplateDocument.TABLE_NAME} WHERE ${TemplateDocument.FIELD_ID} = :id")
    override fun findById(id: String): TemplateDocument?

    @Query("SELECT * FROM ${TemplateDocument.TABLE_NAME}")
    override fun findAll(): MutableList<TemplateDocument>

    /**
     * The pattern has a wildcard only at the front, so it matches ids that end with the word:
     * 'abc' matches 'xabc' but not 'abcx'.
     */
    @Query("SELECT * FROM ${TemplateDocument.TABLE_NAME} WHERE ${TemplateDocument.FIELD_ID} like '%' || :includeWord")
    fun findByNameContaining(includeWord: String): List<TemplateDocument>

    /**
     * Room runs the whole loop in one transaction, so a failing save rolls back the saves before
     * it.
     */
    @Transaction
    fun saveAll(list: List<TemplateDocument>) {
        list.forEach { document ->
            save(document)
        }
    }
}
