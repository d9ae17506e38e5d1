/*
 * Builds a printable counter-state report without reset from a cashier's user document and order
 * counters, using the receipt builder. Each row is an outer area holding a label area of fixed
 * width and a value area of `ll` minus that width, so every row spans exactly one line. `line()`
 * calls split the report into income, refunds, shift totals and a footer with the cashier and the
 * time.
 */
package ru.lanterix.terminal.ticket.templates

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.ticket.Receipt
import ru.lanterix.terminal.ticket.receipt

class XReport1{

    companion object{
        /**
         * Rounds half-up to two decimal places, so 12.345 prints as 12.35 and 10 prints as 10.00.
         * Every money value in the report passes through here.
         */
        fun decimal(decimal: BigDecimal): BigDecimal {
            return decimal.setScale(2, RoundingMode.HALF_UP)
        }
        fun value(user: TerminalUserDocument, lineLength: Int?, orderCounters: OrderCounters, encashmentCounters: EncashmentCounters): Receipt{
            return receipt{
                // 32 characters per line unless the printer reports its own width
                val ll = lineLength ?: 32
                area {
                    width = ll
                    // Only the title block is centered. The other areas leave `center` unset.
                    center = true
                    +"ОТЧЕТ О СОСТОЯНИИ СЧЕТЧИКОВ ККТ"
                    +"БЕЗ ГАШЕНИЯ"
                }
                line()
                area{
                    area {
                        width = 6
                        +"ПРИХОД"
                    }
                    area {
                        // Each label width equals its label's length (6 here), so with the default
                        // 32 the value gets 26 characters. The count adds returns to orders: 10
                        // orders and 2 returns print 12.
                        width = ll - 6
                        +(orderCounters.ordersCount + orderCounters.returnsCount).toString()
                    }
                }
                area{
                    area {
                        width = 9
                        +"НАЛИЧНЫМИ"
                    }
                    area {
                        width = ll - 9
                        +("=" + decimal(orderCounters.totalCash))
                    }
                }
                area{
                    area {
                        width = 12
                        +"БЕЗНАЛИЧНЫМИ"
                    }
                    area {
                        width = ll - 12
                        +("=" + decimal(orderCounters.totalCard))
                    }
                }
                line()
                area{
                    area {
                        width = 15
                        +"ВОЗВРАТ ПРИХОДА"
                    }
                    area {
                        width = ll - 15
                        +orderCounters.returnsCount.toString()
                    }
                }
                area{
                    area {
                        width = 9
                        +"НАЛИЧНЫМИ"
                    }
                    area {
                        width = ll - 9
                        +("=" + decimal(orderCounters.totalReturnCash))
                    }
                }
                area{
                    area {
                        width = 12
                        +"БЕЗНАЛИЧНЫМИ"
                    }
                    area {
                        width = ll - 12
                        +("=" + decimal(orderCounters.totalReturnCard))
                    }
                }
                line()
                area{
                    // The section heading fills the whole line in a single area rather than a
                    // label/value pair.
                    width = ll
                    +"СМЕННЫЕ ИТОГИ"
                }
                area{
                    area {
                        width = 6
                        +"ПРИХОД"
                    }
                    area {
                        width = ll - 6
                        +("=" + decimal(orderCounters.totalSum))
                    }
                }
                area{
                    area {
                        width = 15
                        +"ВОЗВРАТ ПРИХОДА"
                    }
                    area {
                        width = ll - 15
                        +("=" + decimal(orderCounters.totalReturnCard.add(orderCounters.totalReturnCash)))
                    }
                }
                line()
                area{
                    area {
                        width = 6
                        +"Кассир"
                    }
                    area {
                        // First and last name are joined with one space inside an area of `ll - 6`
                        // characters.
                        width = ll - 6
                        +(user.firstName + " " + user.lastName)
                    }
                }
                area{
                    area {
                        width = 10
                        +"Дата время"
                    }
                    area {
                        width = ll - 10
                        +DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").format(LocalDateTime.now())
                    }
                }
            }
        }
    }

}
