/*
 * Holds one preorder of a sub-order as a MongoDB document, with its items, stored sums and status
 * fields, and turns it into a Preorder. toPreorder drops cancelled items and runs the remaining
 * ones through an OrderCalculator with the given price modifiers. It then copies the stored sums
 * and metadata beside those items. Status starts as Created and replication status as NEW unless
 * other values are passed.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.UUID
import org.springframework.data.annotation.Id
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.order.OrderCalculator
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.orders.Preorder
import ru.lanterix.terminal.orders.PreorderInfoStatus

class PreorderDocument(
    @Id
    val id: String = UUID.randomUUID().toString(),
    val tableOrderId: String,
    val subOrderId: String,
    val guestIdxes: List<Int>,
    val waiterId: Int,
    val cashierId: Int,
    var cancellerId: Int?,
    val printDeviceId: String?,
    val localPrintDate: LocalDateTime,
    val localTimezoneOffsetMin: Int = OffsetDateTime.now().offset.totalSeconds.div(60),
    var status: PreorderInfoStatus = PreorderInfoStatus.Created,
    var replicationStatus: ReplicationStatus = ReplicationStatus.NEW,
    var cancellationReason: String?,
    var items: List<OrderItemDocument>,
    var baseSum: BigDecimal,
    var sumWithDiscount: BigDecimal,
    var totalDiscount: BigDecimal,
    var markupSum: BigDecimal,
    var terminalSalePlaceId: Int?,

    var tableId: Int?,
    var terminalId: String,

    var fictitious: Boolean,
) {

    /**
     * The result uses the tableOrderId and actualGuestIdxes arguments, not the stored tableOrderId
     * and guestIdxes.
     */
    fun toPreorder(
        tableOrderId: String,
        priceModifiers: List<PriceModifier>,
        actualGuestIdxes: List<Int>,
    ): Preorder {
        // Отменённые позиции в предзаказ не попадают
        val orderItems = items.filter { it.status != OrderItemStatus.CANCELLED }.map { it.toOrderItem() }
        // One new calculator runs both passes on the same orderItems list, price modifiers first.
        // Its return values are not kept, so only changes made to those items reach the Preorder.
        OrderCalculator().apply {
            calculateItemsByPm(priceModifiers, orderItems)
        }.calculateItemsByPmOfferDiscountValue(orderItems)

        // frontTotalAbsoluteDiscount is totalDiscount plus markupSum, e.g. 50 + 20 = 70. The stored sums are
        // copied as they are, not recomputed from the filtered items.
        return Preorder(
            id = id,
            orderId = tableOrderId,
            guestIdxes = actualGuestIdxes,
            waiterId = waiterId,
            cashierId = cashierId,
            cancellerId = cancellerId,
            deviceId = printDeviceId,
            printDate = localPrintDate,
            status = status,
            cancellationReason = cancellationReason,
            items = orderItems,
            baseSum = baseSum,
            sum = sumWithDiscount,
            totalDiscount = totalDiscount,
            markupSum = markupSum,
            frontTotalAbsoluteDiscount = totalDiscount.add(markupSum),
            tableId = tableId,
            terminalId = terminalId,
            fictitious = fictitious,
            localTimezoneOffsetMin = localTimezoneOffsetMin,
            terminalSalePlaceId = terminalSalePlaceId,
        )
    }
}
