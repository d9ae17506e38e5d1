/*
 * Declares the Room queries for the OrderDocument table, keyed by a String id: one reads every row
 * and one reads the row with a given id.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.OrderDocument

@Dao
interface OrderDocumentDao : AbstractDocumentDao<OrderDocument, String> {

    @Query("SELECT * FROM OrderDocument")
    override fun findAll(): MutableList<OrderDocument>

    @Query("SELECT * FROM OrderDocument where id = :id")
    override fun findById(id: String): OrderDocument
}
