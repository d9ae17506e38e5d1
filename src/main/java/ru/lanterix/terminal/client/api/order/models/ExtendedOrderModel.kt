/*
 * Builds a single OrderV2 from one table order document and the order documents linked to it, then
 * passes the result through OrderCalculator and gives a default guest split to any payment
 * transaction that has none. Items, payments, comments and bonus transactions from every document
 * are concatenated in list order. Price modifiers are merged by id, while customer snapshots,
 * customer price modifiers and promo codes are merged into maps in which later documents overwrite
 * earlier keys. Table-level fields come from tableOrderDocument, and the courier and delivery
 * fields come only from the first order document.
 */
package ru.lanterix.terminal.client.api.order.models

import java.math.BigDecimal

import ru.lanterix.terminal.client.api.order.OrderCalculator
import ru.lanterix.terminal.client.api.order.PriceModifiersService
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.toDeliveryItem
import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.PaymentTypeMechanism
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.GuestsTransactionInfo
import ru.lanterix.terminal.orders.OrderReceiptInfo
import ru.lanterix.terminal.orders.OrderV2

/**
 * Pairs the table-level document with its order documents; being a data class, two models are
 * equal only when both the table document and the whole list are equal.
 */
data class ExtendedOrderModel(
    val tableOrderDocument: TableOrderDocument,
    val orderDocuments: List<OrderDocumentV2>,
) {

    /**
     * Throws NullPointerException when kkmId, kkmManufacturerDeviceId or the opened or waiter
     * user's employeeId is null. Cancelled items are dropped. With an empty orderDocuments list,
     * customerSnapshot and deliveryItem are null, courierCheckPrinted is false, and a null
     * guestCount becomes 0.
     */
    fun toOrder(): OrderV2 {

        // Keyed by guest index. Because of putAll, a later document replaces an earlier snapshot
        // under the same index: {0:A,1:B} followed by {1:C} gives {0:A,1:C}.
        val customers: MutableMap<Int, CrmCustomer> = mutableMapOf()
        orderDocuments.forEach { orderDocument ->
            customers.putAll(orderDocument.customerSnapshots as Map<Int, CrmCustomer>)
        }

        // Basic modifiers come before document modifiers, so the first entry in each id group,
        // whose fixed values are kept, is the table-level one whenever it exists. Item id lists
        // are unioned and deduplicated in first-seen order: [1,2] and [2,3] give [1,2,3]. When
        // guestCount is null, the order is marked as a fast order and falls back to the number of
        // merged snapshots.
        return OrderCalculator().calc(OrderV2(
            id = tableOrderDocument.id,
            terminalId = tableOrderDocument.terminalId,
            kkmId = tableOrderDocument.kkmId!!,
            kkmManufacturerDeviceId = tableOrderDocument.kkmManufacturerDeviceId!!,
            creatorUserId = tableOrderDocument.openedUser.employeeId!!,
            waiterUserId = tableOrderDocument.waiterUser.employeeId!!,
            closedUserId = tableOrderDocument.closedUser?.employeeId,
            createTime = tableOrderDocument.createTime.toUTC(),
            updateTime = tableOrderDocument.updateTime.toUTC(),
            shiftId = tableOrderDocument.shiftId,
            items = orderDocuments.flatMap { orderDocument ->
                orderDocument.items.filter { it.status != OrderItemStatus.CANCELLED }.map { it.toOrderItem() }
            }.toMutableList(),
            number = tableOrderDocument.number,
            paymentTransactions = orderDocuments.flatMap { orderDocument ->
                orderDocument.paymentTransactions.map { transaction ->
                    if (transaction.orderBeforePayment == null) transaction.orderBeforePayment = false
                    // Null flags are defaulted in place, so the PaymentTransaction objects held by
                    // orderDocuments are changed as well.
                    if (transaction.confirmed == null) transaction.confirmed = false
                    // The same instance is returned, so the flattened list shares its objects with
                    // the source documents.
                    transaction
                }
            }.toMutableList(),
            organizationId = tableOrderDocument.organizationId,
            receipts = orderDocuments.mapNotNull { orderDocument ->
                val receipt = orderDocument.receipt ?: return@mapNotNull null
                // Documents without a receipt produce no entry. Each sum starts at zero, so a
                // document with no matching payments reports 0. CASH goes to totalCash, POS and
                // ONLINE go to totalCard, BONUS goes to totalBonuses, and any other mechanism goes
                // to none of them.
                OrderReceiptInfo(
                    atolReceiptResponse = orderDocument.atolReceiptResponse?.toReceiptSetting(),
                    atolReturnResponse = orderDocument.atolReturnResponse?.toReceiptSetting(),
                    guestIdxes = orderDocument.guestIdxes,
                    sum = receipt.sum,
                    totalCash = orderDocument.paymentTransactions.filter { it.paymentMechanism == PaymentTypeMechanism.CASH }.fold(BigDecimal.valueOf(0)){buf, el -> buf.add(el.value)},
                    totalCard = orderDocument.paymentTransactions.filter { it.paymentMechanism == PaymentTypeMechanism.POS || it.paymentMechanism ==  PaymentTypeMechanism.ONLINE}.fold(BigDecimal.valueOf(0)){buf, el -> buf.add(el.value)},
                    totalBonuses = orderDocument.paymentTransactions.filter { it.paymentMechanism == PaymentTypeMechanism.BONUS }.fold(BigDecimal.valueOf(0)){buf, el -> buf.add(el.value)},
                    dateTime = receipt.dateTime,
                    dateTimeUTC = receipt.dateTime.toUTC(),
                    returned = orderDocument.returned,
                    returnedComment = orderDocument.returnedComment,
                    printTextBlock = orderDocument.receipt?.printTextBlock,
                )
            },
            priceModifiers = PriceModifiersService.orderPriceModifiers(
                (tableOrderDocument.basicPriceModifiers + orderDocuments.flatMap { it.priceModifiers }).groupBy { it.id }
                    .map { (id, group) ->
                        PriceModifier(
                            id = id,
                            includedOrderItemsIds = group.flatMap { it.includedOrderItemsIds }.toSet().toList(),
                            excludedOrderItemsIds = group.flatMap { it.excludedOrderItemsIds }.toSet().toList(),
                            fixedDiscount = group.first().fixedDiscount,
                            fixedMarkup = group.first().fixedMarkup,
                            scheduledDiscount = group.first().scheduledDiscount,
                        )
                    }
            ),
            customerSnapshot = orderDocuments.firstOrNull()?.let { orderDocument ->
                orderDocument.guestIdxes.minOrNull()?.let { orderDocument.customerSnapshots[it] }
            },
            customerSnapshots = customers,
            createLocalDate = tableOrderDocument.createLocalDate,
            guestCount = tableOrderDocument.guestCount ?: customers.size,
            tableId = tableOrderDocument.tableId,
            customerPriceModifiers = orderDocuments.fold(mutableMapOf<String, PriceModifier>()) { acc, orderDocument ->
                acc.putAll(orderDocument.customerPriceModifiers)
                // String-keyed, so a later document's modifier replaces an earlier one that has
                // the same key.
                acc
            },
            comments = orderDocuments.flatMap { doc ->
                doc.comments.map { it.toCommentItem() } }.toMutableList(),
            status = tableOrderDocument.status,
            onlineOfferId = tableOrderDocument.onlineOfferId,
            courierCheckPrinted = orderDocuments.firstOrNull()?.courierCheckPrinted ?: false,
            deliveryItem = orderDocuments.firstOrNull()?.deliveryItem?.toDeliveryItem(),
            promoCodes = orderDocuments.fold(mutableMapOf<Int, List<CrmCustomer>>()) { acc, orderDocument ->
                acc.putAll(orderDocument.promoCodes)
                // Later documents overwrite earlier promo code entries. toMap hands OrderV2 a
                // read-only copy rather than the mutable accumulator.
                acc
            }.toMap(),
            bonusTransactions = orderDocuments.flatMap { doc ->
                doc.bonusTransactions
            }.toMutableList(),
            originalTableId = tableOrderDocument.originalTableId,
            isFastOrder = tableOrderDocument.guestCount == null
        )).apply {
            // Transactions without guest info are assigned to guest 0 with the order's total sum
            paymentTransactions = paymentTransactions.map { tr ->
                if (tr.guestTransactionInfo == null) {
                    // totalSum is read after calc, so it is the whole order's total and not the
                    // transaction's own value. With two such transactions on a total of 1000, each
                    // one records 1000 for guest 0.
                    return@map tr.copy(guestTransactionInfo = GuestsTransactionInfo(selectedGuestIdxes = listOf(0), selectedGuestsTotalSum = totalSum))
                }
                // Transactions that already carry guest info are kept as the same instance, and
                // copy is made only for those that lack it.
                return@map tr
            }.toMutableList()
        }
    }

}
