/*
 * Counts how many whole trigger thresholds fit into an offer account's available points. With 250
 * points and a threshold of 100, the result is 2. Both bonus condition types return this same
 * value, and the exhaustive when must gain a branch for any new type.
 */
package ru.lanterix.terminal.client.validators.offers.multiplicity

import java.math.BigDecimal
import java.math.RoundingMode

import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.common.BonusConditionType
import ru.lanterix.terminal.crmCustomer.CrmOfferAccount

fun calculateMultiplicity(offerAccount: CrmOfferAccount, offerItem: SpecialSetDocument): BigDecimal {
    // FLOOR rounds toward negative infinity, so negative points give a negative count rather than
    // zero.
    val multiplicity = offerAccount.availablePoints.divide(offerItem.triggerThreshold, 0, RoundingMode.FLOOR)
    return when (offerItem.conditionType) {
        BonusConditionType.SIMPLE_WRITEOFF -> multiplicity
        BonusConditionType.FULL_WRITEOFF -> multiplicity
    }
}
