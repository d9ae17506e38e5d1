/*
 * Stored payment type record, built from the shared PaymentTypeItem and narrowed to the client
 * model PaymentTypeItemClient. The defaults apply only when the primary constructor is called
 * directly, because the item constructor passes all twelve values explicitly.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.paymentTypes.models.PaymentTypeItemClient
import ru.lanterix.terminal.common.PaymentCustomerType
import ru.lanterix.terminal.common.PaymentOperationType
import ru.lanterix.terminal.common.PaymentTypeItem
import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism

class PaymentTypeDocument (
    val id: Int,
    val refId: String = "",
    val name: String = "",
    val type: PaymentTypeKind,
    val paymentMechanism: PaymentTypeMechanism,
    val disabled: Boolean = false,
    val partialAllowed: Boolean = false,
    val requireCustomerConfirmation: Boolean = false,
    val operationType: PaymentOperationType = PaymentOperationType.FISCAL,
    val customerType: PaymentCustomerType = PaymentCustomerType.ORGANIZATION,
    val requireConfirmation: Boolean = false,
    val seq: Int = 0,
) {
    /**
     * The arguments are positional, so their order must match the primary constructor's
     * parameters. Swapping two Boolean or enum arguments of the same type would compile without
     * any error.
     */
    constructor(item: PaymentTypeItem) : this(
        item.id,
        item.refId,
        item.name,
        item.type,
        item.paymentMechanism,
        item.disabled,
        item.partialAllowed,
        item.requireCustomerConfirmation,
        item.operationType,
        item.customerType,
        item.requireConfirmation,
        item.seq
    )

    /**
     * Only id, name, type, paymentMechanism and seq reach the client model. The disabled flag, the
     * confirmation flags, operationType and customerType are dropped.
     */
    fun toPaymentTypeItemClient() : PaymentTypeItemClient  {
        return PaymentTypeItemClient(this.id, this.name, this.type, this.paymentMechanism, this.seq)
    }
}
