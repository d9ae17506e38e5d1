/*
 * Runs the recovery screen's and the SQL console's outgoing features against stub servers, each
 * started as a child process by StandIn. Each test points the app's client at the StandIn port and
 * triggers an action through a view model. It then waits on the stub's printed lines or on files
 * in its folder, running the main looper while it waits. The support session test also sets up an
 * activity with a focused field, so text typed at the server has somewhere to land.
 */
package lanterix.webterminal.support

import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.input.TextFieldValue
import com.galritec.nulltermstream.android.extension.configureNullTermStreamService
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.compose.QRAppViewModel
import lanterix.webterminal.compose.screens.recovery.RecoveryAction
import lanterix.webterminal.compose.screens.recovery.RecoveryViewModel
import lanterix.webterminal.compose.screens.sqlquery.SqlQueryAction
import lanterix.webterminal.compose.screens.sqlquery.SqlQueryViewModel
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.lanterix.terminal.client.api.container.YandexDiskSender
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

/** The recovery screen's upload (F1) and support session (F2, the log asked by the server), and the SQL console's send (F7), against stubs/. */
// A sandbox of its own (see BackofficeAllocationTest).
@Config(instrumentedPackages = ["stubs"])
@RunWith(RobolectricTestRunner::class)
class SupportStandInsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own RecoveryViewModel.
     */
    private val recovery = RecoveryViewModel()

    @Test
    fun sendContainerUploadsTheDataFolderZipToTheDisk() = StandIn("yandexdisk/YandexDisk.java").use { disk ->
        // The lanterix.yandexdisk.url setting, as ServiceLocator applies it.
        YandexDiskSender.apiUrl = "http://localhost:${disk.port}"
        // The saved layer and terminal id are what the uploaded file's name must end with below.
        ServiceLocator.applicationSettingsDocumentRepository().save(ApplicationSettingsDocument(terminalId = "T-0001", backofficeLayer = "demo")).block()
        recovery.handleAction(RecoveryAction.OnSendContainerClick)
        // The stub prints a line starting with "kept" once it has stored an upload.
        disk.waitFor { disk.output.any { it.startsWith("kept") } }
        // single also checks that exactly one file was uploaded.
        val zip = disk.folder.listFiles()!!.single()
        assertTrue(zip.name, zip.name.endsWith("_demo_T-0001.zip"))
        // The app's databases are in the uploaded data folder.
        ZipFile(zip).use { entries -> assertTrue(entries.entries().toList().any { it.name.startsWith("databases/") }) }
    }

    @Test
    fun sendTablePostsTheQueryResultZippedToMattermost() = StandIn("mattermost/Mattermost.java").use { mattermost ->
        ServiceLocator.mattermostService().mattermostUrl = "http://localhost:${mattermost.port}"
        val sql = SqlQueryViewModel()
        sql.handleAction(SqlQueryAction.OnSelectOptionClick(IndexedDatabase(0, "AppDatabase")))
        sql.handleAction(SqlQueryAction.OnSqlQueryChange(TextFieldValue("select 7 as n")))
        sql.handleAction(SqlQueryAction.OnExecuteClick)
        // The table can be sent only once the query has produced rows. waitFor runs the main
        // looper, so the view model's state gets updated.
        mattermost.waitFor { sql.state.value.items.isNotEmpty() }
        sql.handleAction(SqlQueryAction.OnSendTableClick)
        mattermost.waitFor { mattermost.output.any { it.startsWith("post") } }
        val zip = mattermost.folder.listFiles { f -> f.name.endsWith(".zip") }!!.single()
        ZipInputStream(zip.inputStream()).use {
            // The archive's first entry is the query result, named with the SQL_ prefix and
            // holding the row as JSON.
            assertTrue(it.nextEntry!!.name.startsWith("SQL_"))
            assertTrue(it.readBytes().decodeToString().contains("\"n\":\"7\""))
        }
    }

    @Test
    fun connectOpensASessionThatShowsTheAppAndAnswersTheServer() = StandIn("support/SupportServer.java").use { support ->
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A focused field (Robolectric's activity reports its focus as set here).
        val field = EditText(activity).also { activity.setContentView(it); it.requestFocus(); shadowOf(activity).setCurrentFocus(it) }
        activity.configureNullTermStreamService()
        QRAppViewModel()
        // Host and port are set before the connect click, which uses them.
        recovery.handleAction(RecoveryAction.OnHostChange(TextFieldValue("127.0.0.1")))
        recovery.handleAction(RecoveryAction.OnPortChange(TextFieldValue("${support.port}")))
        recovery.handleAction(RecoveryAction.OnConnectRemoteControlClick)
        // The session's first message to the server is an info command.
        support.waitFor { support.output.any { it.startsWith("got {\"command\":\"info\"") } }
        // The server asks for the app's log; the session answers with it.
        support.process.outputStream.apply { write("log\n".toByteArray()); flush() }
        support.waitFor { support.output.any { it.startsWith("got {\"command\":\"displayFullLog\"") } }
        // What is typed at the server lands in the app's focused field.
        support.process.outputStream.apply { write("hello\n".toByteArray()); flush() }
        support.waitFor { field.text.toString() == "hello" }
        // Disconnects from the app's side; the stub then reports the closed connection.
        ServiceLocator.supportService().disconnect()
        support.waitFor { support.output.any { it.startsWith("disconnected") } }
    }
}
