package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

import java.math.BigDecimal

/**
 * "balance": {
 * 	        "ledger": 100.00,
 * 	        "available": 100.00
 * 	    }
 */
class HoldResultBalance(
    val ledger: BigDecimal?,
    val available: BigDecimal?
)
