/*
 * Models a class '2', code '2' message whose content lists per-transaction totals.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class FinalizeDayTotalsResponseMessage(
        override val terminalId: Long,
        val transactions: List<Transaction>
) : EftposMessage {
  override val clazz: Char = '2'

  override val code: Char = '2'

  /**
   * Joins each transaction's code, count and total with no separator or padding, so ('A', 3, 1500)
   * yields "A31500".
   */
  override val content: String
    get() = transactions.joinToString("") {
      "${it.origTransCode}${it.txnsNumber}${it.txnsTotalAmount}"
    }

  data class Transaction(
          val origTransCode: Char,
          val txnsNumber: Int,
          val txnsTotalAmount: Long
  )
}
