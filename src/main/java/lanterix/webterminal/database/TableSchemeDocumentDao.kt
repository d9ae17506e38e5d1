/*
 * Declares Room queries that read table scheme rows, one by integer id and one for all rows, and
 * findById returns null when no row matches.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.TableSchemeDocument

@Dao
interface TableSchemeDocumentDao : AbstractDocumentDao<TableSchemeDocument, Int> {
    @Query("SELECT * FROM ${TableSchemeDocument.TABLE_NAME} WHERE ${TableSchemeDocument.FIELD_ID} = :id")
    override fun findById(id: Int): TableSchemeDocument?

    @Query("SELECT * FROM ${TableSchemeDocument.TABLE_NAME}")
    override fun findAll(): MutableList<TableSchemeDocument>
}
