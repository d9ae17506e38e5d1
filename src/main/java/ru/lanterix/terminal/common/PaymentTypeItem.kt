/*
 * Immutable record of one payment type, combining kind, mechanism, operation and customer enums
 * with flags; as a data class, equality compares all twelve properties.
 */
package ru.lanterix.terminal.common

data class PaymentTypeItem(
    val id: Int,
    val refId: String,
    val name: String,
    val type: PaymentTypeKind,
    val paymentMechanism: PaymentTypeMechanism,
    val disabled: Boolean,
    val partialAllowed: Boolean,
    val requireCustomerConfirmation: Boolean,
    val operationType: PaymentOperationType,
    val customerType: PaymentCustomerType,
    val requireConfirmation: Boolean,
    val seq: Int,
)
