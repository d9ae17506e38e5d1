/*
 * Defines a Room database at schema version 1 holding ShiftDocument along with POS shift, payment
 * and refund documents. MigrationDatabaseService moves ShiftDocument records into it through
 * shiftDocumentDao. Every converter class listed in @TypeConverters applies to all entities and
 * DAOs of this database. Room picks a converter method by matching parameter and return types, so
 * the stored counter, register and organization objects are read and written through the
 * JSON-based converters listed here.
 */
package lanterix.webterminal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import lanterix.webterminal.database.PosPaymentDocumentDao
import lanterix.webterminal.database.PosRefundDocumentDao
import lanterix.webterminal.database.PosShiftDocumentDao
import lanterix.webterminal.database.ShiftDocumentDao

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.ShiftDocument

@Database(
    entities = [
        ShiftDocument::class,
        PosShiftDocument::class,
        PosPaymentDocument::class,
        PosRefundDocument::class,
    ],
    version = 1
)
/**
 * PosPaymentScheme is listed here as a converter class alongside the ones named Converter.
 */
@TypeConverters(
    BigDecimalConverter::class,
    DateTimeConverter::class,
    LocalDateTimeConverter::class,
    PosPaymentScheme::class,
    ShiftActionTypeConverter::class,
    ShiftRegisterValuesConverter::class,
    ShiftOtherCountersConverter::class,
    PosShiftDocumentSellCountersConverter::class,
    OrganizationDocsInBoxEntityConverter::class,
    OrganizationChestnyZnakEntityConverter::class,
)
/**
 * Room generates the implementation, and each abstract accessor returns the DAO for one group of
 * entities.
 */
abstract class ShiftAppDatabase : RoomDatabase() {

    abstract fun shiftDocumentDao(): ShiftDocumentDao

    abstract fun posShiftDocumentDao(): PosShiftDocumentDao

    abstract fun posPaymentDocumentDao(): PosPaymentDocumentDao

    abstract fun posRefundDocumentDao(): PosRefundDocumentDao
}
