/*
 * Declares the Room queries for OrganizationDocument rows, keyed by an Int id.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.OrganizationDocument

@Dao
interface OrganizationDocumentDao : AbstractDocumentDao<OrganizationDocument, Int> {
    @Query("SELECT * FROM OrganizationDocument")
    override fun findAll(): MutableList<OrganizationDocument>

    @Query("SELECT * FROM OrganizationDocument where id = :id")
    override fun findById(id: Int): OrganizationDocument

    /**
     * Returns only the organizations whose chestnyZnak column holds a value; an empty list means
     * none do.
     */
    @Query("SELECT * FROM OrganizationDocument where chestnyZnak is not null")
    fun findByChestnyZnakIsNotNull(): MutableList<OrganizationDocument>
}
