/*
 * Carries one order's data for JSON through Jackson, with identifiers, items, payments, receipts,
 * customer snapshots and status coming from the constructor. The totals in the body start at zero
 * and are set only after the object is built. time and localTime are fixed at construction from
 * the first receipt. They are kept out of JSON, as is frontTotalDiscount.
 */
package ru.lanterix.terminal.orders

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.Collections
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer

/**
 * customerSnapshot and customerSnapshots use the crm-prefixed JSON names; orderDueDateDelta
 * defaults to 0, and preorderRefId, onlineOfferId and returnedComment default to null.
 */
class OrderV2(
    var id: String,
    val terminalId: String,
    val kkmId: String,
    val kkmManufacturerDeviceId: String,
    val creatorUserId: Int,
    val waiterUserId: Int,
    val closedUserId: Int?,
    val createTime: LocalDateTime,
    val shiftId: String?,
    val items: MutableList<OrderItem> = mutableListOf(),
    val number: String,
    var paymentTransactions: MutableList<PaymentTransaction> = Collections.emptyList(),
    val organizationId: Int,
    val receipts: List<OrderReceiptInfo>,
    var returnedComment: String? = null,
    var updateTime: LocalDateTime,
    val priceModifiers: List<PriceModifier> = emptyList(),
    @JsonProperty("crmCustomerSnapshot")
    val customerSnapshot: CrmCustomer?,
    @JsonProperty("crmCustomerSnapshots")
    val customerSnapshots: Map<Int, CrmCustomer>,
    val createLocalDate: LocalDateTime,
    val guestCount: Int,
    val tableId: Int?,
    val customerPriceModifiers: MutableMap<String, PriceModifier>,
    val comments: MutableList<CommentItem>,
    val status: OrderStatus,
    /**
     * Идентификатор предзаказа. Может быть null, если предзаказ не создавался.
     */
    var preorderRefId: String? = null,
    val onlineOfferId: String? = null,
    val deliveryItem: OrderDeliveryItem?,
    val orderDueDateDelta: Long =0,
    var courierCheckPrinted: Boolean,
    val promoCodes: Map<Int, List<CrmCustomer>>,
    val bonusTransactions: MutableList<BonusTransaction>,
    val originalTableId: Int?,
    /**
     * Является-ли данный заказ Быстрым.
     */
    val isFastOrder: Boolean
) {
    /**
     * No constructor argument fills these sums, so each keeps zero until code assigns it after
     * creation.
     */
    @JsonProperty("totalSum")
    var totalSum: BigDecimal = BigDecimal.ZERO
    @JsonProperty("totalCash")
    var totalCash: BigDecimal = BigDecimal.ZERO
    @JsonProperty("totalCard")
    var totalCard: BigDecimal = BigDecimal.ZERO
    @JsonProperty("totalReturnCash")
    var totalReturnCash: BigDecimal = BigDecimal.ZERO
    @JsonProperty("totalReturnCard")
    var totalReturnCard: BigDecimal = BigDecimal.ZERO
    @JsonProperty("totalReturnBonuses")
    var totalReturnBonuses: BigDecimal = BigDecimal.ZERO
    @JsonProperty
    var discountSum: BigDecimal = BigDecimal.ZERO

    @JsonProperty
    var markupSum: BigDecimal = BigDecimal.ZERO

    @JsonProperty
    var priceCorrectionSum: BigDecimal = BigDecimal.ZERO

    @JsonProperty
    var baseSum: BigDecimal = BigDecimal.ZERO

    @JsonProperty
    var totalBonuses: BigDecimal = BigDecimal.ZERO

    /**
     * With discountSum 150 and markupSum 50 this returns 100, and a negative result means markups
     * exceed discounts.
     */
    @JsonIgnore
    fun frontTotalDiscount() = discountSum - markupSum

    /**
     * Falls back from the first receipt's response timeUTC to its dateTimeUTC, then to createTime,
     * and an empty receipts list gives createTime.
     */
    @JsonIgnore
    val time: LocalDateTime = receipts.firstOrNull()?.atolReceiptResponse?.timeUTC
        ?: receipts.firstOrNull()?.dateTimeUTC
        ?: createTime

    /**
     * Uses the same fallback order as time but with the local fields.
     */
    @JsonIgnore
    val localTime: LocalDateTime = receipts.firstOrNull()?.atolReceiptResponse?.time
        ?: receipts.firstOrNull()?.dateTime
        ?: createTime
}
