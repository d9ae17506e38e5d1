/*
 * Carries one order's data as a single immutable value: its items, customer snapshots, payment and
 * bonus transactions, optional delivery details, promo codes and timing fields.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import java.math.BigDecimal
import java.time.LocalDateTime

import ru.lanterix.terminal.client.database.OrderDocumentDeliveryItem
import ru.lanterix.terminal.client.database.TableOrderDocumentDelivery
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.BonusTransaction
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.PaymentTransaction

/**
 * As a data class, its equality, hashCode and copy() cover all fifteen constructor fields.
 */
data class OnlineOfferConverterItem(
    val items: List<OrderItem>,
    val customerSnapshots: Map<Int, CrmCustomer>,
    val guestCount: Int,
    val number: String,
    val paymentTransactions: List<PaymentTransaction>,
    val organizationId: Int,
    val paymentAmount: BigDecimal,

    val delivery: TableOrderDocumentDelivery?,
    val deliveryItem: OrderDocumentDeliveryItem?,
    val deliveryAmount: BigDecimal?,
    val orderDueDateDelta: Long,
    val createDate: LocalDateTime,
    val preorderOfferGuid: String,
    val promoCodes: Map<Int, List<CrmCustomer>>,
    val bonusTransactions: List<BonusTransaction>,
)
