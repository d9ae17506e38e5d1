package lanterix.webterminal

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.channels.Channel
import org.slf4j.LoggerFactory
import lanterix.webterminal.webviewcommand.LoadUrl
import lanterix.webterminal.webviewcommand.SetWebContentsDebuggingEnabled
import lanterix.webterminal.webviewcommand.SettingsJavaScript
import lanterix.webterminal.webviewcommand.WebViewCommand
import ru.mirivex.restserver.Cache

open class WTApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        Cache.setContext(this)
        openDatabases(this)
        MigrationDatabaseService().migrate()
        ServiceLocator.applicationState() // loads the stored settings (layer, session, user)
        LoggerFactory.getLogger(WTApplication::class.java).info("Application started")
    }

    companion object {
        lateinit var context: Context
            private set

        lateinit var database: AppDatabase
        lateinit var specialDatabase: SpecialAppDatabase
        lateinit var shiftDatabase: ShiftAppDatabase
        lateinit var tableOrderDatabase: TableOrderAppDatabase

        /**
         * Version 2: a register's kkmDevice row keeps its webkassa.kz cashbox and login.
         */
        private val kkmDeviceWebkassaKZ = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) = db.execSQL("ALTER TABLE `kkmDevice` ADD COLUMN `webkassaKZ` TEXT")
        }

        /**
         * Opens the four databases as files; repositories and the SQL console read them from here.
         */
        fun openDatabases(context: Context) {
            database = Room.databaseBuilder(context, AppDatabase::class.java, "app.db").allowMainThreadQueries()
                .addMigrations(kkmDeviceWebkassaKZ).build()
            specialDatabase = Room.databaseBuilder(context, SpecialAppDatabase::class.java, "special.db").allowMainThreadQueries().build()
            shiftDatabase = Room.databaseBuilder(context, ShiftAppDatabase::class.java, "shift.db").allowMainThreadQueries().build()
            tableOrderDatabase = Room.databaseBuilder(context, TableOrderAppDatabase::class.java, "table-order.db").allowMainThreadQueries().build()
        }

        /**
         * Unlimited, so commands sent before the WebView exists wait for it.
         */
        val webViewCommands = Channel<WebViewCommand>(Channel.UNLIMITED)

        /**
         * The web front end is a separate program; the page named by gui_index stands in its place.
         */
        fun loadFrontend() {
            webViewCommands.trySend(SettingsJavaScript(true))
            webViewCommands.trySend(SetWebContentsDebuggingEnabled(BuildConfig.DEBUG))
            webViewCommands.trySend(LoadUrl(context.getString(R.string.gui_index)))
        }
    }
}
