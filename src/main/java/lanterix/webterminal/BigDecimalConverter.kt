/*
 * Room converter pair between BigDecimal and Double, where null maps to null in both directions.
 */
package lanterix.webterminal

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Stores BigDecimal as a REAL column.
 */
class BigDecimalConverter {

    @TypeConverter
    fun toBigDecimal(value: Double?): BigDecimal? = value?.toBigDecimal()

    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): Double? = value?.toDouble()
}
