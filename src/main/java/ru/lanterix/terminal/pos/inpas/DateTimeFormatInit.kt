/*
 * Configures a date-time format as fourteen digits: four-digit year, then month, day, hour, minute
 * and second.
 */
package ru.lanterix.terminal.pos.inpas

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.byUnicodePattern

internal object DateTimeFormatInit : (DateTimeFormatBuilder.WithDateTime) -> Unit {

    override fun invoke(builder: DateTimeFormatBuilder.WithDateTime) {
        builder.byUnicodePattern("yyyyMMddHHmmss")
    }

}
