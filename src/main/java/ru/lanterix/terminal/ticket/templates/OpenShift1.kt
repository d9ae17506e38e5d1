/*
 * Renders the shift-opening report through the receipt builder: a title centered across the full
 * line, a separator from line(), then rows for the cashier's first and last name and the current
 * date and time. In each row the label and value widths add up to the line length, 32 by default.
 */
package ru.lanterix.terminal.ticket.templates

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.ticket.receipt

class OpenShift1 {
    companion object {
        private fun BigDecimal.decimal() : BigDecimal = setScale(2, RoundingMode.HALF_UP)
        fun value(user : TerminalUserDocument, lineLength: Int?) = receipt {
            val l = lineLength ?: 32
            area {
                width = l
                center = true
                +"ОТЧЕТ ОБ ОТКРЫТИИ СМЕНЫ"
            }
            line()
            area {
                area {
                    width = 6
                    +"Кассир"
                }
                area {
                    width = l - 6
                    user.run {
                        +"$firstName $lastName"
                    }
                }
            }
            area {
                area {
                    width = 10
                    +"Дата время"
                }
                // The timestamp comes from LocalDateTime.now() when this block runs, in dd.MM.yyyy
                // HH:mm form: 16 characters inside a 22-wide area at the default length.
                area {
                    width = l - 10
                    +DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").format(LocalDateTime.now())
                }
            }
        }
    }
}
