/*
 * Holds one terminal order (its items, payments, per-guest customer snapshots and price modifiers)
 * and can split it into one sub-order per payment transaction id. customerSnapshots is sized from
 * guestCount when the object is built, and setCustomer fills it by guest index. isModifiable reads
 * paymentTransactions to decide whether the whole order, or one guest, is still unpaid.
 * generateSubOrderDocuments moves the paid guests' items out of this order into new OrderDocument
 * copies, so calling it changes this order's items and basicPriceModifiers.
 */
package ru.lanterix.terminal.client.database

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.UUID

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.OrderReceipt
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.PaymentTransaction

/**
 * id defaults to a fresh random UUID string, and generateSubOrderDocuments replaces it with the
 * payment transaction id.
 */
class OrderDocument(
        val id: String = UUID.randomUUID().toString(),
        val terminalId: String,
        /**
         * [kkmId] is the KKM database ID, but not KKM manufacturer kkmDeviceId field
         */
        var kkmId: String? = null,
        var kkmManufacturerDeviceId: String? = null,
        val creatorUser: TerminalUserDocument,
        val createTime: OffsetDateTime = OffsetDateTime.now(),
        var updateTime: OffsetDateTime = OffsetDateTime.now(),
        var guestCount: Int = 1,
        var tableId: Int? = null,
        val items: MutableList<OrderItemDocument> = mutableListOf(),
        var status: OrderStatus = OrderStatus.INCOMPLETED,
        val waiterName: String? = null,
        val tableName: String? = null,
        val floorName: String? = null,
        val comment: String? = null,
        var replicationStatus: ReplicationStatus? = null,
        var syncTime: LocalDateTime? = null,
        // Shift where order was opened
        var shiftId: String? = null,
        var shiftDocumentId: String? = null,
        var paymentTransactions: List<PaymentTransaction> = mutableListOf(),
        var organizationId: Int,
        var organizationName: String?,
        var organizationInn: String? = null,
        var receipt: OrderReceipt? = null,
        var atolReceiptResponse : AtolResponse? = null,
        var atolReturnResponse : AtolResponse? = null,
        var number: String = "",
        var returned: Boolean = false,
        var updatable: Boolean = true,
        var returnedComment: String? = null,
        var priceModifiers: List<PriceModifier?> = mutableListOf(),
        var basicPriceModifiers: MutableList<PriceModifier> = mutableListOf(),
        var customerPriceModifiers: Map<String, PriceModifier> = mutableMapOf(),
        //local time
        var createLocalDate: LocalDateTime = LocalDateTime.now(),
        var comments: MutableList<CommentItemDocument> = mutableListOf()
        , var onlineOfferId: String? = null
) {
    // Each assignment of a non-null customer stamps its actualizeTime with the current time;
    // assigning null stores null with no stamp.
    var customerSnapshot: CrmCustomer? = null
        set(value) {
            value?.actualizeTime = OffsetDateTime.now()
            field = value
        }

    //snapshots for separating orders
    var customerSnapshots: MutableList<CrmCustomer?> = ArrayList<CrmCustomer?>(guestCount).apply {
        // Fills the list with guestCount nulls so setCustomer can write by index; for example,
        // guestCount 3 gives [null, null, null]. The size is fixed here and is not adjusted if
        // guestCount changes later.
        repeat(guestCount) { add(null) }
    }

    // A null guestIdx means guest 0. The index must be below the list size, or the indexed set
    // throws. Returns this so calls can be chained.
    fun setCustomer(crmCustomer: CrmCustomer, guestIdx: Int?): OrderDocument {
        val i = guestIdx ?: 0
        crmCustomer.actualizeTime = OffsetDateTime.now()
        customerSnapshots[i] = crmCustomer
        return this
    }

    // With no index, any recorded payment locks the order. With an index, only transactions whose
    // selectedGuestIdxes contain it lock it; for example, one transaction with [1, 2] gives false
    // for no index and for 1, but true for 0.
    fun isModifiable(guestIdx: Int? = null): Boolean {
        return if (guestIdx == null) {
            paymentTransactions.isEmpty()
        } else {
            !paymentTransactions.any { paymentTransaction ->
                paymentTransaction.guestTransactionInfo?.selectedGuestIdxes?.contains(guestIdx) == true
            }
        }
    }

    // Each group of transactions sharing an id becomes one sub-order. The group's guest is the
    // first selected index of its first transaction, defaulting to 0.
    fun generateSubOrderDocuments(): List<OrderDocument> {
        return paymentTransactions
                .groupBy { paymentTransaction -> paymentTransaction.id }//group by payment transaction id
                .map { (paymentTractionId, paymentTractions) ->
                    // set up guest index
                    val guestIdx = paymentTractions.firstOrNull()?.guestTransactionInfo?.selectedGuestIdxes?.firstOrNull() ?: 0
                    // select corresponded guests
                    val customerSnapshot = customerSnapshots.getOrNull(guestIdx)
                    // Looks up the modifier stored under that customer's id; if there is no
                    // snapshot, or nothing is stored for the id, it is null.
                    val priceModifier = customerPriceModifiers[customerSnapshot?.id]
                    // remove items related to sub order transactions
                    val subOrderItems = paymentTractions.firstOrNull()?.guestTransactionInfo?.selectedGuestIdxes?.let { guestsIndexes ->
                        //get all items related to sub order transactyions
                        val subItems = items.filter { item -> item.guestIdx in guestsIndexes }.toMutableList()
                        //remove related items from current order
                        items.removeAll(subItems)
                        // The matched items are removed from this order. For example, items for
                        // guests 0, 1 and 1 with selected [1] give the sub-order two items and
                        // leave one here. When the first transaction has no guest info, this
                        // order's own items list is passed on unchanged.
                        subItems
                    } ?: items
                    // returned is true when any transaction in the group is returned, and the
                    // remaining fields are copied from this order.
                    OrderDocument(
                            id = paymentTractionId,
                            terminalId = terminalId,
                            kkmId = kkmId,
                            kkmManufacturerDeviceId = kkmManufacturerDeviceId,
                            creatorUser = creatorUser,
                            createTime = createTime,
                            updateTime = updateTime,
                            guestCount = guestCount,
                            tableId = tableId,
                            items = subOrderItems,
                            status = status,
                            waiterName = waiterName,
                            tableName = tableName,
                            floorName = floorName,
                            comment = comment,
                            replicationStatus = replicationStatus,
                            syncTime = syncTime,
                            shiftId = shiftId,
                            shiftDocumentId = shiftDocumentId,
                            paymentTransactions = paymentTractions.toMutableList(),
                            organizationId = organizationId,
                            organizationName = organizationName,
                            organizationInn = organizationInn,
                            receipt = receipt,
                            atolReceiptResponse = atolReceiptResponse,
                            atolReturnResponse = atolReturnResponse,
                            number = number,
                            returned = paymentTractions.any { it.returned },
                            updatable = updatable,
                            returnedComment = returnedComment,
                            priceModifiers = basicPriceModifiers
                                    .apply {
                                        // Appends to this order's basicPriceModifiers list itself,
                                        // and that same list is passed as priceModifiers, so each
                                        // group's modifier is added to it in turn.
                                        priceModifier?.let { add(priceModifier) }
                                    },
                            customerPriceModifiers = customerSnapshot?.id?.let { id ->
                                priceModifier?.let { priceModifier ->
                                    mutableMapOf(id to priceModifier)
                                }
                            } ?: mutableMapOf(),
                            createLocalDate = createLocalDate,
                            comments = paymentTractions.firstOrNull()?.guestTransactionInfo?.selectedGuestIdxes?.let { guestsIndexes ->
                                //get all comments related to sub order transactyions
                                val subComments = comments.filter { comment -> comment.guestIdx in guestsIndexes }
                                // Comments are filtered by guest index but, unlike items, stay in
                                // this order. Without guest info, this order's comments list is
                                // passed as is.
                                subComments
                            }
                                    ?.toMutableList()
                                    ?: comments
                    ).apply {
                        // Going through the setter stamps the snapshot's actualizeTime again.
                        this.customerSnapshot = customerSnapshot
                    }
                }
    }
}
