/*
 * Declares Room reads for terminal user rows keyed by integer id: a single row by id, which
 * returns null when absent, and the whole table.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.TerminalUserDocument

@Dao
interface TerminalUserDocumentDao : AbstractDocumentDao<TerminalUserDocument, Int> {
    @Query("SELECT * FROM ${TerminalUserDocument.TABLE_NAME} WHERE ${TerminalUserDocument.FIELD_ID} = :id")
    override fun findById(id: Int): TerminalUserDocument?

    @Query("SELECT * FROM ${TerminalUserDocument.TABLE_NAME}")
    override fun findAll(): MutableList<TerminalUserDocument>
}
