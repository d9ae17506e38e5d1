/*
 * Describes one payment transaction as a data class, so its generated equals, hashCode and copy
 * use every constructor property; only four properties are var and can change after construction.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import ru.lanterix.terminal.common.PaymentCustomerType
import ru.lanterix.terminal.common.PaymentOperationType
import ru.lanterix.terminal.common.PaymentTypeMechanism

/**
 * Only id and paymentTypeId lack defaults, so a bare instance is a zero-value cash payment that is
 * fiscal, for an organization and owned by the terminal, with every Boolean flag false except
 * confirmed, which starts null.
 */
data class PaymentTransaction(

        val id: String,

        var paymentTypeId: Int,

        val value: BigDecimal = BigDecimal.ZERO,

        val paymentMechanism: PaymentTypeMechanism? = PaymentTypeMechanism.CASH,

        val returned: Boolean = false,
        val accountTypeGuid: String? = null,

        val guestTransactionInfo:GuestsTransactionInfo? = null,
        val paymentTypeName: String? = null,
        val partialAllowed: Boolean = false,
        val requireCustomerConfirmation: Boolean = false,
        val operationType: PaymentOperationType? = PaymentOperationType.FISCAL,
        val customerType: PaymentCustomerType? = PaymentCustomerType.ORGANIZATION,
        val requireConfirmation: Boolean = false,
        val owner: PaymentTransactionOwnerType? = PaymentTransactionOwnerType.TERMINAL,
        var posPayment: PosPaymentData? = null,
        val bonusTransactionId: Int? = null,
        val alreadyFiscalized: Boolean? = false,
        var orderBeforePayment: Boolean? = false,
        var confirmed: Boolean? = null,
        val posDeviceId: String? = null
)
