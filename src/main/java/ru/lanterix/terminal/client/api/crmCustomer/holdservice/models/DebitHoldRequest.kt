package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * {
 * 	"date": "2023-05-18T07:15:00+03:00",
 * 	"precheck": "swq2u1",
 * 	"customerToken": {"key": "565656","entry": "hd-90","type": "custId"},
 * 	"amount": 22.5
 * }
 */
class DebitHoldRequest(
    val date: LocalDateTime,
    val precheck: String?,
    val accountType: AccountTypeHoldModel,
    val customerToken: CrmCustomerTokenHoldModel,
    val amount: BigDecimal
)
