package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

/**
 * Пример тела ответа HoldService при списании/возврате средств
 *  {
 * 	    "bonusTransactionId": 221514075,
 * 	    "balance": {
 * 	        "ledger": 100.00,
 * 	        "available": 100.00
 * 	    }
 * 	}
 */
class HoldResultResponse(
    val bonusTransactionId: Int,
    val balance: HoldResultBalance
)
