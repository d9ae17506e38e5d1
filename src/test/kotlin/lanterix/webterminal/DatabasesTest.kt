/*
 * Round-trips documents through the repositories of the app's databases and checks the migration
 * from the main database into the special one. Robolectric runs the Android database code on the
 * JVM.
 */
package lanterix.webterminal

import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl
import lanterix.webterminal.database.OrderDocumentV2RepositoryImpl
import lanterix.webterminal.database.ShiftDocumentRepositoryImpl
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.app.AccessLevel

// The manifest's WTApplication opens the four database files and migrates before each test.
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    @Test
    fun `application settings saved in AppDatabase are read back under their fixed key`() {
        val repository = ApplicationSettingsDocumentRepositoryImpl()
        // block() waits for each save to finish, so the reads below see it.
        repository.save(ApplicationSettingsDocument(terminalId = "t1", accessLevel = AccessLevel.ACTIVATED)).block()

        // The id passed here is arbitrary: the settings sit under a fixed key, so any id finds
        // them.
        val back = repository.findByIdAndCurrentUserIsNull("any").block()!!
        assertEquals(listOf("t1", AccessLevel.ACTIVATED), listOf(back.terminalId, back.accessLevel))
    }

    @Test
    fun `an order document saved in SpecialAppDatabase is found by table order and guests`() {
        OrderDocumentV2RepositoryImpl().save(OrderDocumentV2(tableOrderDocumentId = "to1", guestIdxes = listOf(0, 1))).block()

        // The guest list is part of the lookup and is matched as the same list [0, 1].
        val back = OrderDocumentV2RepositoryImpl().findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse("to1", listOf(0, 1)).block()
        assertEquals(listOf(0, 1), back!!.guestIdxes)
    }

    @Test
    fun `the latest shift of a register in ShiftAppDatabase is the last one opened`() {
        val repository = ShiftDocumentRepositoryImpl()
        // Saves two shifts of one register, with shift 1 created a day before shift 2.
        listOf(1, 2).forEach {
            repository.save(ShiftDocument(shiftNumber = it, openUserId = 7, kkmId = "kkm1", deviceType = ShiftDeviceType.VIRTUAL,
                actionType = ShiftActionType.OPEN, createTime = LocalDateTime.of(2026, 1, it, 9, 0),
                nullableSalePlaceId = 1, sellCounters = null, nonFiscalCounters = null, writeOffCounters = null, registerValues = null)).block()
        }

        // Shifts are ordered by newest createTime first, so shift 2 is expected.
        assertEquals(2, repository.findFirstByKkmIdOrderByCreateTimeDesc("kkm1").block()!!.shiftNumber)
    }

    @Test
    fun `migration moves an unsent order from the main database into the special one`() {
        val order = OrderDocumentV2(tableOrderDocumentId = "to2", guestIdxes = listOf(0), replicationStatus = ReplicationStatus.NEW)
        // Written straight into the main database through its DAO and marked NEW, so it counts as
        // unsent.
        WTApplication.database.orderDocumentV2Dao().insert(order)

        MigrationDatabaseService().migrate()

        // The same id must be gone from the main database and present in the special one with its
        // fields intact.
        assertNull(WTApplication.database.orderDocumentV2Dao().findById(order.id))
        assertEquals("to2", WTApplication.specialDatabase.orderDocumentV2Dao().findById(order.id)!!.tableOrderDocumentId)
    }
}
