package lanterix.webterminal

import android.app.Application
import android.content.Context
import androidx.room.Room

/**
 * Issue 4 keeps only what the databases need here; the application start itself is issue 3's.
 */
class WTApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        openDatabases(this)
        MigrationDatabaseService().migrate()
    }

    companion object {
        lateinit var database: AppDatabase
        lateinit var specialDatabase: SpecialAppDatabase
        lateinit var shiftDatabase: ShiftAppDatabase
        lateinit var tableOrderDatabase: TableOrderAppDatabase

        /**
         * Opens the four databases as files under the app's data folder (databases/).
         */
        fun openDatabases(context: Context) {
            database = build(context, AppDatabase::class.java, "app.db")
            specialDatabase = build(context, SpecialAppDatabase::class.java, "special.db")
            shiftDatabase = build(context, ShiftAppDatabase::class.java, "shift.db")
            tableOrderDatabase = build(context, TableOrderAppDatabase::class.java, "table-order.db")
        }

        private fun <T : androidx.room.RoomDatabase> build(context: Context, cls: Class<T>, name: String): T =
            Room.databaseBuilder(context, cls, name).allowMainThreadQueries().build()
    }
}
