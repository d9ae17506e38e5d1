/*
 * OrderDocumentV2 holds the stored state of one order within a table order: its items, payments,
 * fiscal responses, price modifiers and customer snapshots per guest index. toOrder builds an
 * OrderV2 through ExtendedOrderModel. toOrderForSync calls toOrder, then overwrites the id, the
 * preorder reference and the return comment. collapseOrders merges several documents of one table
 * order into a single one. checkModifiable reports false once any payment transaction exists or
 * updatable is cleared.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.UUID
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.BonusTransaction
import ru.lanterix.terminal.orders.OrderReceipt
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.PaymentTransaction

data class OrderDocumentV2(
    val id: String = UUID.randomUUID().toString(),
    val tableOrderDocumentId: String,
    var guestIdxes: List<Int>,
    val items: MutableList<OrderItemDocument> = mutableListOf(),
    var replicationStatus: ReplicationStatus? = null,
    var syncTime: LocalDateTime? = null,
    var paymentTransactions: List<PaymentTransaction> = mutableListOf(),
    var receipt: OrderReceipt? = null,
    var atolReceiptResponse: AtolResponse? = null,
    var atolReturnResponse: AtolResponse? = null,
    var returned: Boolean = false,
    var updatable: Boolean = true,
    var returnedComment: String? = null,
    var priceModifiers: MutableList<PriceModifier> = mutableListOf(),
    var customerPriceModifiers: Map<String, PriceModifier> = mutableMapOf(),
    var comments: MutableList<CommentItemDocument> = mutableListOf(),
    var customerSnapshots: MutableMap<Int, CrmCustomer?> = mutableMapOf(0 to null),
    var totalSum: BigDecimal = BigDecimal.ZERO,
    var removed: Boolean = false,
    val deliveryItem: OrderDocumentDeliveryItem? = null,
    val orderDueDateDelta: Long = 0L,
    var courierCheckPrinted: Boolean = false,
    var promoCodes: Map<Int, List<CrmCustomer>> = emptyMap(),
    var bonusTransactions: List<BonusTransaction> = emptyList(),
) {
    var customerSnapshot: CrmCustomer? = null
        set(value) {
            // The setter stamps actualizeTime on the assigned customer instance itself, so the
            // caller's object changes too; assigning null leaves the field null.
            field = value?.apply { actualizeTime = OffsetDateTime.now() }
        }

    /**
     * Replaces any earlier snapshot for guestIdx, stamps the same instance with the current time
     * and returns this for chaining.
     */
    fun setCustomer(crmCustomer: CrmCustomer, guestIdx: Int) = this.apply {
        this.customerSnapshots[guestIdx] = crmCustomer.apply { actualizeTime = OffsetDateTime.now() }
    }

    fun checkModifiable(): Boolean = paymentTransactions.isEmpty() && updatable

    fun toOrder(tableOrderDocument: TableOrderDocument): OrderV2 {
        val extendedOrderModel = ExtendedOrderModel(tableOrderDocument, listOf(this))
        return extendedOrderModel.toOrder()
    }

    fun toOrderForSync(tableOrderDocument: TableOrderDocument,
                       preorderRefId: String,
                       returnComment: String?
    ): OrderV2 {
        // For example, tableOrderDocumentId "T1" with guestIdxes [0, 2] becomes "T1-0-2" when
        // originalTableId is set, and stays "T1" otherwise.
        val order = toOrder(tableOrderDocument)
        // Orders with an original table get the guest indexes appended to the id
        order.id = tableOrderDocumentId +
                (if (tableOrderDocument.originalTableId != null) guestIdxes.joinToString("-", "-") else "")
        order.preorderRefId = preorderRefId
        order.returnedComment = returnComment
        return order
    }

    companion object {
        /**
         * A one-element list returns that same instance, so no new id is made; an empty list
         * reaches orders.first() and throws NoSuchElementException.
         */
        fun collapseOrders(orders: List<OrderDocumentV2>): OrderDocumentV2 {
            if (orders.count() == 1) return orders.first()
            // Lists are concatenated in input order, and guestIdxes are sorted, so [2] and [0, 1]
            // give [0, 1, 2]. Fields not passed here, such as receipt, replicationStatus and
            // returned, take their defaults.
            return OrderDocumentV2(
                id = UUID.randomUUID().toString(),
                tableOrderDocumentId = orders.first().tableOrderDocumentId,
                guestIdxes = orders.flatMap { it.guestIdxes }.sorted(),
                items = orders.flatMap { it.items }.toMutableList(),
                paymentTransactions = orders.flatMap { it.paymentTransactions }.toMutableList(),
                priceModifiers = orders.flatMap { it.priceModifiers }.toMutableList(),
                customerPriceModifiers = orders.fold(mutableMapOf<String, PriceModifier>()) { acc, document ->
                    acc.putAll(document.customerPriceModifiers)
                    // When keys repeat, the modifier from the later document wins.
                    acc
                },
                comments = orders.flatMap { it.comments }.toMutableList(),
                customerSnapshots = orders.fold(mutableMapOf<Int, CrmCustomer?>()) { acc, document ->
                    acc.putAll(document.customerSnapshots)
                    // Every document starts with the entry 0 to null by default, so a later
                    // document's null snapshot for guest 0 can replace an earlier customer.
                    acc
                },
                totalSum = orders.fold(BigDecimal.valueOf(0)) { acc, document ->
                    acc.add(document.totalSum)
                },
            )
        }
    }
}
