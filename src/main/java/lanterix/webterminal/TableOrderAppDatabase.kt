/*
 * Declares a version 1 Room database whose single entity is TableOrderDocument, stored through the
 * listed converters. Its DAO is exposed as an abstract getter that TableOrderAppDatabase_Impl
 * implements.
 */
package lanterix.webterminal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import lanterix.webterminal.database.TableOrderDocumentDao

import ru.lanterix.terminal.client.database.TableOrderDocument

/**
 * Holds the table orders that MigrationDatabaseService moves out of the main database.
 */
@Database(
    entities = [
        TableOrderDocument::class
    ],
    version = 1
)
@TypeConverters(
    LocalDateTimeConverter::class,
    TerminalUserDocumentConverter::class,
    PriceModifierJsonListConverter::class,
    TableOrderDocumentDeliveryConverter::class,
)
abstract class TableOrderAppDatabase : RoomDatabase() {

    abstract fun tableOrderDocumentDao(): TableOrderDocumentDao
}
