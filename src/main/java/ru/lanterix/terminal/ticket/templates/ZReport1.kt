/*
 * Builds the receipt for the counters report with shift closure from the order counters and the
 * cashier's user record. It uses the `receipt` builder: one title block, then rows separated by
 * `line()` for income, refunds, shift totals and closure details. Each row nests a label area,
 * whose width equals the label's character count, beside a value area that takes the rest of the
 * line width. The encashment counters are accepted but never read here.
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

/**
 * Has no instance state; callers use `ZReport1.value(...)` on the class itself.
 */
class ZReport1
{
    companion object
    {
        // Money amounts are printed with two decimal places
        private fun BigDecimal.decimal() = this.setScale(2, RoundingMode.HALF_UP)

        // Builds a new receipt on each call from the counters passed in; it keeps nothing between
        // calls.
        fun value(
            user: TerminalUserDocument,
            lineLength: Int?,
            orderCounters: OrderCounters,
            encashmentCounters: EncashmentCounters
        ): Receipt =
            receipt {

                // A null line length falls back to 32 columns. Value widths are computed as length
                // minus the label width, so a length below 15 leaves the refund rows with no
                // positive width.
                val length = lineLength ?: 32

                area {
                    width = length
                    center = true
                    +"ОТЧЕТ О СОСТОЯНИИ СЧЕТЧИКОВ ККТ"
                    +"С ГАШЕНИЕМ"
                }
                line()

                // The income count adds returns to orders; for example, 10 orders and 2 returns
                // print "12".
                area {
                    area {
                        width = 6
                        +"ПРИХОД"
                    }
                    area {
                        width = length - 6
                        +(orderCounters.ordersCount + orderCounters.returnsCount).toString()
                    }
                }
                area {
                    area {
                        width = 9
                        +"НАЛИЧНЫМИ"
                    }
                    area {
                        width = length - 9
                        +("=" + orderCounters.totalCash.decimal())
                    }
                }
                area {
                    area {
                        width = 12
                        +"БЕЗНАЛИЧНЫМИ"
                    }
                    area {
                        width = length - 12
                        +("=" + orderCounters.totalCard.decimal())
                    }
                }
                line()

                area {
                    area {
                        width = 15
                        +"ВОЗВРАТ ПРИХОДА"
                    }
                    area {
                        // Unlike the income row above, this count holds returns only.
                        width = length - 15
                        +orderCounters.returnsCount.toString()
                    }
                }
                area {
                    area {
                        width = 9
                        +"НАЛИЧНЫМИ"
                    }
                    area {
                        width = length - 9
                        +("=" + orderCounters.totalReturnCash.decimal())
                    }
                }
                area {
                    area {
                        width = 12
                        +"БЕЗНАЛИЧНЫМИ"
                    }
                    area {
                        width = length - 12
                        +("=" + orderCounters.totalReturnCard.decimal())
                    }
                }
                line()

                // This heading is not centered, unlike the two report titles.
                area {
                    width = length
                    +"СМЕННЫЕ ИТОГИ"
                }
                area {
                    area {
                        width = 6
                        +"ПРИХОД"
                    }
                    area {
                        width = length - 6
                        +("=" + orderCounters.totalSum.decimal())
                    }
                }
                area {
                    area {
                        width = 15
                        +"ВОЗВРАТ ПРИХОДА"
                    }
                    area {
                        width = length - 15
                        // The refund total is summed here from its card and cash parts before
                        // rounding; for example, 100.00 + 50.005 gives 150.005, which prints
                        // "=150.01".
                        val totalReturn = orderCounters.totalReturnCard.add(orderCounters.totalReturnCash)
                        +("=" + totalReturn.decimal())
                    }
                }
                line()

                area {
                    width = length
                    center = true
                    +"ОТЧЕТ О ЗАКРЫТИИ СМЕНЫ"
                }

                area {
                    area {
                        width = 6
                        +"Кассир"
                    }
                    area {
                        width = length - 6
                        +(user.firstName + " " + user.lastName)
                    }
                }

                area {
                    area {
                        width = 10
                        +"Дата время"
                    }
                    area {
                        width = length - 10
                        // The clock is read when the receipt is built, not taken from the
                        // counters. The pattern yields 16 characters, which fit the 22 columns
                        // left at the default width.
                        val s = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").format(LocalDateTime.now())
                        +s
                    }
                }

            }

    }

}
