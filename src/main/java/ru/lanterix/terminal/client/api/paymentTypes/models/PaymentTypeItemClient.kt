/*
 * Holds one payment type's id, name, kind, mechanism and seq value as sent to clients.
 */
package ru.lanterix.terminal.client.api.paymentTypes.models

import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism

class PaymentTypeItemClient(
    val id: Int,
    val name: String,
    val type: PaymentTypeKind,
    val paymentMechanism: PaymentTypeMechanism,
    val seq: Int
)
