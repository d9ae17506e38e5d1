/*
 * Declares Room reads for terminal rows keyed by string id, one row by id and every row, with
 * findById declared as returning a non-null value.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.TerminalDocument

@Dao
interface TerminalDocumentDao : AbstractDocumentDao<TerminalDocument, String> {
    @Query("SELECT * FROM ${TerminalDocument.TABLE_NAME} WHERE ${TerminalDocument.FIELD_ID} = :id")
    override fun findById(id: String): TerminalDocument

    @Query("SELECT * FROM ${TerminalDocument.TABLE_NAME}")
    override fun findAll(): MutableList<TerminalDocument>
}
