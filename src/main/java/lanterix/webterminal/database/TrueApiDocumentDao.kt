/*
 * Room queries over the table named from the document prefix and TrueApiDocument.ID, reading by
 * string id, all rows, or organization id.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import ru.lanterix.terminal.client.database.TrueApiDocument

@Dao
interface TrueApiDocumentDao : AbstractDocumentDao<TrueApiDocument, String> {
    @Query("select * from ${AbstractDocument.TABLE_PREFIX}_${TrueApiDocument.ID} where ${TrueApiDocument.FIELD_ID} = :id")
    override fun findById(id: String): TrueApiDocument?

    @Query("select * from ${AbstractDocument.TABLE_PREFIX}_${TrueApiDocument.ID}")
    override fun findAll(): MutableList<TrueApiDocument>

    /**
     * Returns null when no row has the organization id, and when several rows match, Room returns
     * only one of them.
     */
    @Query("select * from ${AbstractDocument.TABLE_PREFIX}_${TrueApiDocument.ID} where ${TrueApiDocument.ORGANIZATION_ID} = :organizationId")
    fun findByOrganizationId(organizationId: Int): TrueApiDocument?
}
