/*
 * Declares Room queries over the virtual KKM device table for AbstractDocumentDao keyed by String:
 * findById selects the row whose id matches, and findAll returns every row.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import androidx.room.Query
import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

@Dao
interface VirtualKkmDeviceDocumentDao: AbstractDocumentDao<VirtualKkmDeviceDocument, String> {

    @Query("SELECT * from ${AppDatabase.VIRTUAL_DEVICE_KKM_TABLE} WHERE id = :id")
    override fun findById(id: String): VirtualKkmDeviceDocument

    @Query("SELECT * from ${AppDatabase.VIRTUAL_DEVICE_KKM_TABLE}")
    override fun findAll(): MutableList<VirtualKkmDeviceDocument>

}
