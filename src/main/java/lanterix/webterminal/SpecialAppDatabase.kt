/*
 * Defines a Room database at schema version 1 holding orders, preorders, encashments and online
 * offers. MigrationDatabaseService moves these four kinds of documents into it from the main
 * database. The listed converters cover the JSON, date and number fields of these entities. The
 * single OrderItemDocument converter works with a map form, while the list converter works with
 * JSON text.
 */
package lanterix.webterminal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import lanterix.webterminal.database.EncashmentDocumentDao
import lanterix.webterminal.database.OnlineOfferDocumentDao
import lanterix.webterminal.database.OrderDocumentV2Dao
import lanterix.webterminal.database.PreorderInfoDocumentDao

import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

@Database(
    entities = [
        OrderDocumentV2::class,
        PreorderDocument::class,
        EncashmentDocument::class,
        OnlineOfferDocument::class
    ],
    version = 1
)
/**
 * Because converters are matched by type, the single-item converter and the list converter for
 * OrderItemDocument do not clash: one handles OrderItemDocument and the other handles
 * List<OrderItemDocument>.
 */
@TypeConverters(
    OrderItemDocumentListConverter::class,
    OrderItemDocumentConverter::class,
    BigDecimalConverter::class,
    DateTimeConverter::class,
    LocalDateConverter::class,
    LocalDateTimeConverter::class,
    OrderDocumentDeliveryItemConverter::class,
    OrderReceiptConverter::class,
)
/**
 * Room generates the implementation. MigrationDatabaseService inserts records through all four of
 * these DAO accessors.
 */
abstract class SpecialAppDatabase : RoomDatabase() {

    abstract fun orderDocumentV2Dao(): OrderDocumentV2Dao

    abstract fun preorderInfoDocumentDao(): PreorderInfoDocumentDao

    abstract fun encashmentDocumentDao(): EncashmentDocumentDao

    abstract fun onlineOfferDocumentDao(): OnlineOfferDocumentDao
}
