/*
 * A view model that lets the user pick one of four Room databases, run the raw SQL typed into
 * state against it, and browse the resulting cursor in pages of 64 rows. receiveAction routes each
 * UI action. execute runs the query on the IO dispatcher, swaps in the new cursor, publishes the
 * column header, then resets paging and loads the first page through nextPage and loadPage. The
 * open cursor, its row and column counts and the current page are mutable fields shared by paging
 * and by sendTable. sendTable serializes every cursor row, together with the last successful
 * query, to JSON and posts it through mattermostService.
 */
package lanterix.webterminal.compose.screens.sqlquery

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.WTApplication
import lanterix.webterminal.compose.common.BaseViewModel
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedRow
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.client.api.mattermost.MattermostService

/**
 * Each option's index must match a branch in selectOption; the names are only display text.
 */
class SqlQueryViewModel : BaseViewModel<SqlQueryAction, SqlQueryState, SqlQuerySideEffect>(
    initState = SqlQueryState(
        options = listOf(
            IndexedDatabase(0, "AppDatabase"),
            IndexedDatabase(1, "SpecialAppDatabase"),
            IndexedDatabase(2, "ShiftDatabase"),
            IndexedDatabase(3, "TableOrderAppDatabase")
        )
    )
) {
    private val logger = LoggerFactory.getLogger(SqlQueryViewModel::class.java)
    private val mattermostService = ServiceLocator.mattermostService()
    /**
     * Held so that repeated send taps do not start overlapping uploads.
     */
    private var sendTableJob: Job? = null
    /**
     * Stays null until an option is chosen, and execute refuses to run while it is null.
     */
    private var selectedDatabase: RoomDatabase? = null

    private val rowsInPage = 64
    /**
     * Query text of the cursor currently held; sendTable sends it alongside the rows.
     */
    private var lastSuccessfulSqlQuery: String = ""
    private var cursor: Cursor? = null
    /**
     * A value of -1 means no page is loaded, so the next nextPage call lands on page 0.
     */
    private var currentPage: Int = -1
    private var columnCount: Int = -1
    /**
     * Stays -1 before the first query, so nextPage's check (0 < -1) fails and nothing loads.
     */
    private var rowCount: Int = -1

    override fun receiveAction(action: SqlQueryAction) {
        when (action) {
            is SqlQueryAction.OnSqlQueryChange -> sendState {
                // Editing the query clears any earlier error highlight.
                copy(sqlQueryValue = action.value, isError = false)
            }

            is SqlQueryAction.OnSelectOptionClick -> selectOption(action.indexedDatabase)
            SqlQueryAction.OnCloseExpanded -> sendState { copy(expanded = false) }
            SqlQueryAction.OnReverseExpanded -> sendState { copy(expanded = !expanded) }
            SqlQueryAction.OnExecuteClick -> execute()

            SqlQueryAction.OnNextClick -> nextPage()
            SqlQueryAction.OnPrevClick -> prevPage()
            SqlQueryAction.OnCloseClick -> sendSideEffect(SqlQuerySideEffect.Close)
            SqlQueryAction.OnSendTableClick -> sendTable()
        }
    }

    private fun sendTable() {
        // Taps are ignored while an earlier send is still running.
        if (sendTableJob?.isActive == true) return
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.warn(exception)
        }

        sendTableJob = viewModelScope.launch(Dispatchers.IO + handler) {
            // Returns silently if no query has produced a cursor yet.
            val currentCursor = cursor ?: return@launch
            val columnNames = currentCursor.columnNames
            currentCursor.also { cursor ->
                Json.encodeToString(
                    SqlResult.serializer(),
                    SqlResult(
                        query = lastSuccessfulSqlQuery,
                        result = List(cursor.count) {
                            // This moves the same shared cursor that loadPage positions.
                            cursor.moveToPosition(it)
                            List(cursor.columnCount) { index ->
                                (columnNames[index] ?: "null") to (cursor.getString(index) ?: "null")
                            }.toMap()
                        }
                    )
                ).also { sendTableJsonString ->
                    mattermostService.sendParticularDatabase("SQL", sendTableJsonString)
                }
            }
        }
    }

    private fun selectOption(indexedDatabase: IndexedDatabase) {
        // An index outside 0..3 leaves no database selected, and execute then reports "Choose
        // database".
        selectedDatabase = when (indexedDatabase.index) {
            0 -> WTApplication.database
            1 -> WTApplication.specialDatabase
            2 -> WTApplication.shiftDatabase
            3 -> WTApplication.tableOrderDatabase
            else -> null
        }
        sendState { copy(expanded = false, selectedOption = indexedDatabase.name) }
    }

    private fun execute() {
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.warn(exception)
            // On any failure, the send button is hidden, the table is emptied and the message (or
            // "Unknown") is shown as an error.
            sendState {
                copy(
                    isError = true,
                    sendTableVisible = false,
                    header = listOf(),
                    items = listOf()
                )
            }
            sendSideEffect(SqlQuerySideEffect.SendError(exception.message ?: "Unknown"))
        }

        viewModelScope.launch(Dispatchers.IO + handler) {
            val database = selectedDatabase
            if (database == null) {
                sendState { copy(isError = true) }
                sendSideEffect(SqlQuerySideEffect.SendError("Choose database"))
                return@launch
            }
            val sqlQuery = stateValue.sqlQueryValue.text
            logger.info("Начало запроса: $sqlQuery")
            // The old cursor is closed only after the new query returns, so a throwing query
            // leaves the previous cursor and counts in place.
            val newCursor = database.query(sqlQuery, null)
            cursor?.close()
            cursor = newCursor
            rowCount = newCursor.count
            columnCount = newCursor.columnCount
            logger.info("Запрос выполнен: $sqlQuery")
            logger.info("Строк всего: $rowCount")
            logger.info("Столбцов всего: $columnCount")
            lastSuccessfulSqlQuery = sqlQuery
            sendState {
                copy(
                    isError = false,
                    sendTableVisible = columnCount > 0,
                    header = newCursor.columnNames.toList()
                )
            }
            // With rowCount 0 the check in nextPage (0 < 0) fails, so no page is loaded.
            currentPage = -1
            nextPage()
        }
    }

    private fun nextPage() {
        // Example with 130 rows: page 0 covers rows 0..63, page 1 covers 64..127 and page 2 covers
        // 128..129; from page 2 the check 192 < 130 fails.
        if ((currentPage + 1) * rowsInPage < rowCount) {
            currentPage += 1
            loadPage(currentPage)
        }
    }

    private fun prevPage() {
        // Page 0 is the lower bound.
        if (currentPage > 0) {
            currentPage -= 1
            loadPage(currentPage)
        }
    }

    private fun loadPage(pageNumber: Int) {
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.warn(exception)
        }

        viewModelScope.launch(Dispatchers.IO + handler) {
            // Field values are copied when the coroutine starts, so reads within one page load
            // stay consistent.
            val cursor = this@SqlQueryViewModel.cursor ?: return@launch
            val rowCount = this@SqlQueryViewModel.rowCount
            val columnCount = this@SqlQueryViewModel.columnCount
            logger.info("Загрузка странички: $pageNumber")
            val start = pageNumber * rowsInPage
            logger.info("Начало индекса: $start")
            if (start < 0 || start > rowCount) return@launch
            // The end index is clamped to the last row: on page 2 of 130 rows, start is 128 and
            // end is min(191, 129) = 129, giving two rows.
            val end = (start + rowsInPage - 1).let { if (it >= rowCount) rowCount - 1 else it }
            logger.info("Конец индекса: $end")
            val rows = List<IndexedRow>(end - start + 1) { index ->
                cursor.moveToPosition(index + start)
                // Each row keeps its absolute cursor position, not its index within the page.
                IndexedRow(index + start, List(columnCount) {
                    cursor.getString(it) ?: "null"
                })
            }
            logger.info("Загрузка таблицы")
            // The page number in state is one-based text, e.g. internal page 0 is shown as "1".
            sendState { copy(items = rows.toList(), currentPage = (pageNumber + 1).toString()) }
        }
    }

    /**
     * JSON body sent by sendTable: the query plus one column-name-to-value map per row.
     */
    @Serializable
    private data class SqlResult(
        val query: String,
        val result: List<Map<String, String>>,
    )
}
