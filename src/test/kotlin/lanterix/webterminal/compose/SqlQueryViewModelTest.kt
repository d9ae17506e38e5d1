/*
 * Checks SqlQueryViewModel by sending it the actions the screen would send and reading its state
 * flow. query chooses the database, sets the SQL text and executes it, then polls until the state
 * holds either rows or an error.
 */
package lanterix.webterminal.compose

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import lanterix.webterminal.compose.screens.sqlquery.SqlQueryAction
import lanterix.webterminal.compose.screens.sqlquery.SqlQueryViewModel
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

/** F7: the SQL console runs a query on the chosen database and pages its rows. */
@RunWith(RobolectricTestRunner::class)
class SqlQueryViewModelTest {
    private val viewModel = SqlQueryViewModel()

    /**
     * A null database skips the selection, which the refusal test relies on. The poll idles the
     * main looper and sleeps 100 ms while there are neither rows nor an error, so it waits about 5
     * s at most.
     */
    private fun query(database: IndexedDatabase?, sql: String) {
        database?.let { viewModel.handleAction(SqlQueryAction.OnSelectOptionClick(it)) }
        viewModel.handleAction(SqlQueryAction.OnSqlQueryChange(TextFieldValue(sql)))
        viewModel.handleAction(SqlQueryAction.OnExecuteClick)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); if (viewModel.state.value.items.isEmpty() && !viewModel.state.value.isError) Thread.sleep(100) }
    }

    @Test
    fun aQueryOnTheChosenDatabaseShowsItsRows() {
        // One settings row is stored first, so the count below comes out as 1.
        ApplicationSettingsDocumentRepositoryImpl().save(ApplicationSettingsDocument(terminalId = "T-0001")).block()
        query(IndexedDatabase(0, "AppDatabase"), "select count(*) as n from applicationSettings")
        // The header holds the column alias from the query.
        assertEquals(listOf("n"), viewModel.state.value.header)
        assertEquals(listOf("1"), viewModel.state.value.items.single().row)
        assertEquals("1", viewModel.state.value.currentPage)
    }

    @Test
    fun withoutAChosenDatabaseTheQueryIsRefused() {
        query(null, "select 1")
        assertTrue(viewModel.state.value.isError)
        assertTrue(viewModel.state.value.items.isEmpty())
    }
}
