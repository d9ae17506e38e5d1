/*
 * Holds available points as a BigDecimal, optionally tied to a special set id.
 */
package ru.lanterix.terminal.crmCustomer

import java.math.BigDecimal

data class CrmOfferAccount(
    val specialSetId: Int?,
    val availablePoints: BigDecimal
)
