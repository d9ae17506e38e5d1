package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.OrderDocument

@Dao
interface OrderDocumentDao : AbstractDocumentDao<OrderDocument, String> {

    /**
     * The repository reads the whole table through this query and filters the rows in memory.
     */
    @Query("SELECT * FROM OrderDocument")
    override fun findAll(): MutableList<OrderDocument>

    @Query("SELECT * FROM OrderDocument where id = :id")
    fun findById(id: String): OrderDocument
}
