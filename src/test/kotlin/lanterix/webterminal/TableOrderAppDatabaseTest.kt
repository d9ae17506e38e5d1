/*
 * Saves a TableOrderDocument through the Room database TableOrderAppDatabase and reads it back. It
 * then checks the waiter's fields and access rights after the round trip. It also checks that a
 * raw SQL query sees the stored columns.
 */
package lanterix.webterminal

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

@RunWith(RobolectricTestRunner::class)
class TableOrderAppDatabaseTest {

    @Test
    fun `a table order saved in its database is read back and shows as a row of a raw query`() {
        // Room rejects queries on the main thread unless allowMainThreadQueries is set. The DAO
        // and query calls here run straight on the test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TableOrderAppDatabase::class.java, "table-order.db")
            .allowMainThreadQueries().build()
        val waiter = TerminalUserDocument(7, "Ivanova", "Anna", null, "1234", null, false, 7, mapOf("F_CASH_DESK" to "true"))
        val order = TableOrderDocument(terminalId = "t1", openedUser = waiter, guestCount = 2, originalTableId = 5,
            organizationId = 1, organizationName = "Cafe")

        db.tableOrderDocumentDao().save(order)

        val back = db.tableOrderDocumentDao().findById(order.id)
        assertEquals("Anna", back.openedUser.firstName)
        // Only openedUser is passed when the order is built, yet the test expects waiterUser to
        // come back with the same access rights.
        assertEquals(mapOf("F_CASH_DESK" to "true"), back.waiterUser.accessRights)
        // The SQL console runs its text through RoomDatabase.query and reads the cursor.
        db.query("SELECT terminalId, guestCount FROM tableOrders", null).use {
            it.moveToFirst()
            // getString on the integer guestCount column gives its text form, so 2 is compared as
            // "2".
            assertEquals(listOf("t1", "2"), listOf(it.getString(0), it.getString(1)))
        }
        db.close()
    }
}
