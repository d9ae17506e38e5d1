/*
 * Declares Room reads for tag rows, one row by integer id and the whole table, with findById
 * declared as returning a non-null value.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.TagDocument

@Dao
interface TagDocumentDao : AbstractDocumentDao<TagDocument, Int> {
    @Query("SELECT * FROM ${TagDocument.TABLE_NAME} WHERE ${TagDocument.FIELD_ID} = :id")
    override fun findById(id: Int): TagDocument

    @Query("SELECT * FROM ${TagDocument.TABLE_NAME}")
    override fun findAll(): MutableList<TagDocument>
}
