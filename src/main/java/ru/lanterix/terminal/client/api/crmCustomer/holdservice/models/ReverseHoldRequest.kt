package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Тело запроса возврата средств
 *  {
 * 	    "bonusTransactionId": 221514075,
 * 	    "date": "2023-05-18T09:10:00+03:00",
 * 	    "precheck": "swq2u1",
 * 	    "customerToken": {
 * 	        "key": "565656",
 * 	        "entry": "hd-90",
 * 	        "type": "custId"
 * 	    },
 * 	    "amount": 10
 * 	}
 */
class ReverseHoldRequest(
    /**
     * Ид транзакции из предыдущего запроса о списании средств
     */
    val bonusTransactionId: Int,
    val date: LocalDateTime,
    val precheck: String?,
    val accountType: AccountTypeHoldModel,
    val customerToken: CrmCustomerTokenHoldModel,
    /**
     * Возвращаемая сумма бонусов
     */
    val amount: BigDecimal
)
