/*
 * Renders a cash-operation receipt through the receipt builder as three label-and-value rows: the
 * operation type with its amount, the cash total held in the register, and the current date and
 * time. Each row is an outer area holding two inner areas whose widths add up to the line length,
 * which is 32 when none is given.
 */
package ru.lanterix.terminal.ticket.templates

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.lanterix.terminal.client.ticketTask.converter.formatBigDecimal
import ru.lanterix.terminal.common.EncashmentType
import ru.lanterix.terminal.ticket.receipt

class Encashment {
    companion object {
        fun value(amount: BigDecimal,
                  type: EncashmentType,
                  totalSum: BigDecimal,
                  lineLength: Int?) = receipt {
            val l = lineLength ?: 32
            val typeStr = when (type) {
                EncashmentType.CASHOUT -> "ВЫПЛАТА"
                EncashmentType.CASHIN -> "ВНЕСЕНИЕ"
                EncashmentType.CASHOUTAUTO -> "АВТОМАТИЧЕСКАЯ ИНКАССАЦИЯ"
            }
            area {
                area {
                    width = typeStr.length
                    +typeStr
                }
                // The value column takes whatever width the label leaves: "ВНЕСЕНИЕ" is 8
                // characters, so with the default 32 the amount gets 24.
                area {
                    width = l - typeStr.length
                    +"=${amount.formatBigDecimal()}"
                }
            }
            area {
                area {
                    width = 16
                    +"НАЛИЧНЫЕ В КАССЕ"
                }
                area {
                    width = l - 16
                    +"=${totalSum.formatBigDecimal()}"
                }
            }
            area {
                area {
                    width = 10
                    +"Дата время"
                }
                area {
                    width = l - 10
                    +DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").format(LocalDateTime.now())
                }
            }
        }
    }
}
