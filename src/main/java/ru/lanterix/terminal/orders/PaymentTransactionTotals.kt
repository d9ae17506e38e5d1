/*
 * Sorts payment transactions into groups by operation kind and by payment mechanism, and sums the
 * amounts in each mechanism group. Each total filters the list through its matching group
 * property, then adds each transaction's value to a BigDecimal that starts at zero. A missing
 * mechanism counts as cash and a missing operation type as fiscal, so these defaults decide which
 * group a transaction lands in.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import ru.lanterix.terminal.common.PaymentOperationType
import ru.lanterix.terminal.common.PaymentTypeMechanism

/**
 * A transaction with no mechanism set is treated as cash, so its value is included in totalCash.
 */
val PaymentTransaction.requiredPaymentMechanism: PaymentTypeMechanism
    get() = paymentMechanism ?: PaymentTypeMechanism.CASH

/**
 * A missing operation type counts as fiscal, so such transactions appear in fiscalTransactions.
 */
val PaymentTransaction.requiredOperationType: PaymentOperationType
    get() = operationType ?: PaymentOperationType.FISCAL


val List<PaymentTransaction>.totalCash: BigDecimal
    get() {
        // An empty list, or one with no cash transactions, gives zero.
        var sum = BigDecimal.valueOf(0L)
        for (t in this.cashTransactions)
            sum = sum.add(t.value)
        return sum
    }

val List<PaymentTransaction>.totalCard: BigDecimal
    get() {
        var sum = BigDecimal.valueOf(0L)
        for (t in this.cardTransactions)
            sum = sum.add(t.value)
        return sum
    }

val List<PaymentTransaction>.totalBonuses: BigDecimal
    get() {
        var sum = BigDecimal.valueOf(0L)
        for (t in this.bonusesTransactions)
            sum = sum.add(t.value)
        return sum
    }

val List<PaymentTransaction>.totalPrepaid: BigDecimal
    get() {
        var sum = BigDecimal.valueOf(0L)
        for (t in this.prepaidTransactions)
            sum = sum.add(t.value)
        return sum
    }

val List<PaymentTransaction>.totalCredit: BigDecimal
    get() {
        var sum = BigDecimal.valueOf(0L)
        for (t in this.creditTransactions)
            sum = sum.add(t.value)
        return sum
    }


val List<PaymentTransaction>.fiscalTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredOperationType == PaymentOperationType.FISCAL }

val List<PaymentTransaction>.nonfiscalTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredOperationType == PaymentOperationType.NONFISCAL }

val List<PaymentTransaction>.writeoffTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredOperationType == PaymentOperationType.WRITEOFF }

val List<PaymentTransaction>.cashTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredPaymentMechanism == PaymentTypeMechanism.CASH }

/**
 * Card covers both POS and online. Online is checked on the raw field, which matches the defaulted
 * value, because a null mechanism becomes cash, not online.
 */
val List<PaymentTransaction>.cardTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredPaymentMechanism == PaymentTypeMechanism.POS || it.paymentMechanism == PaymentTypeMechanism.ONLINE }

val List<PaymentTransaction>.bonusesTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredPaymentMechanism == PaymentTypeMechanism.BONUS }

val List<PaymentTransaction>.prepaidTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredPaymentMechanism == PaymentTypeMechanism.PREPAID }

val List<PaymentTransaction>.creditTransactions
    get(): List<PaymentTransaction> = this.filter { it.requiredPaymentMechanism == PaymentTypeMechanism.CREDIT }
