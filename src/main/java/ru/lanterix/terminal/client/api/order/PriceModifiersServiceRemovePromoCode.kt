/*
 * Removes a promo code from an order for its first guest index and returns the same, mutated
 * document. It may drop that guest's promo codes for the code's customer, then find the
 * scheduled-discount modifier for that customer to get an account type id. It reverses the bonus
 * hold on the matching transaction, then strips that transaction and those modifiers. If the code
 * or the modifier is missing it returns early, after any promo-code removal already made.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.AccountTypeHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.CrmCustomerTokenHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.ReverseHoldRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2

suspend fun PriceModifiersService.removePromoCode(
    orderDocumentV2: OrderDocumentV2,
    promoCrmCustomerGuid: String,
    removeFromPromoCodes: Boolean,
): OrderDocumentV2 {
    val guestIdx = orderDocumentV2.guestIdxes.first().toInt()
    val promoCode = orderDocumentV2.promoCodes[guestIdx]?.find { it.id == promoCrmCustomerGuid } ?: return orderDocumentV2
    // Удаляем из списка промокодов
    if (removeFromPromoCodes) {
        val filtered = orderDocumentV2.promoCodes[guestIdx]?.filter {
            // Filters by customerId rather than id, so every code of the same promo customer goes.
            it.customerId != promoCode.customerId
        }
        orderDocumentV2.promoCodes = orderDocumentV2.promoCodes.toMutableMap().apply {
            filtered?.let { put(guestIdx, it) } ?: remove(guestIdx)
        }
    }

    // Находим ПМ со ScheduledDiscount по customerId промокода
    val promoAccountTypeId = orderDocumentV2.priceModifiers.firstOrNull {
        it.scheduledDiscount?.promoCustomerId == promoCode.customerId
    }?.scheduledDiscount?.promoAccountTypeId ?: return orderDocumentV2

    // Ищем транзакцию соответсвующеко типа счета.
    val transaction = orderDocumentV2.bonusTransactions.firstOrNull {
        // The account type is parsed from the text after the last '-', e.g. "x-7" gives 7; a
        // non-numeric tail gives null and never matches.
        it.accountGuid.substringAfterLast("-").toIntOrNull() == promoAccountTypeId
    }
    // Отменяем холд бонусов по найденной транзакции
    if (transaction != null) {
        // The hold is reversed before the transaction is dropped locally.
        crmCustomerBonusHoldService.reverse(
            ReverseHoldRequest(
                transaction.bonusTransactionId,
                LocalDateTime.now(),
                null,
                AccountTypeHoldModel(transaction.accountGuid),
                CrmCustomerTokenHoldModel(transaction.customerGuid, "guid", "guid"),
                transaction.amount,
            )
        )
    }

    // Удаляем списания и прорамму лояльности промоакции.
    orderDocumentV2
        .apply {
            bonusTransactions = bonusTransactions.filter {
                // With no transaction found, every entry is kept.
                transaction == null || it.bonusTransactionId != transaction.bonusTransactionId
            }

            // Drops every modifier tied to this promo customer, not only the first one found.
            priceModifiers = priceModifiers.filter {
                it.scheduledDiscount?.promoCustomerId != promoCode.customerId
            }.toMutableList()
        }

    return orderDocumentV2
}
