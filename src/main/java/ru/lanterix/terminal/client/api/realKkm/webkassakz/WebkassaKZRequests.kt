/*
 * Maps the terminal's driver-level encashment and receipt payloads into Webkassa KZ request
 * objects, each tied to the cashbox unique number the caller passes in. An encashment becomes a
 * money-operation request carrying its sum, direction and document GUID. A receipt has each item
 * turned into a position and each payment into a payment entry. The optional customer contact is
 * split into email or phone, and the orderId becomes the external check number. Both functions
 * only build new objects from their inputs and keep no state.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import java.math.BigDecimal
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashmentType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptPaymentType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptType
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.payment.CheckWebkassaKZPayment
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.payment.CheckWebkassaKZPaymentType
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.position.CheckWebkassaKZPosition
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.position.CheckWebkassaKZPositionUnitCode
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.CheckWebkassaKZRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.CheckWebkassaKZRequestOperationType
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.CheckWebkassaKZRequestRoundType
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.MoneyOperationWebkassaKZRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.MoneyOperationWebkassaKZRequestOperationType

/**
 * The documentGuid becomes externalCheckNumber, so the outgoing money operation can be matched
 * back to the terminal document it came from.
 */
internal fun KkmDriverEncashment.request(
    uniqueNumber: String
): MoneyOperationWebkassaKZRequest {
    return MoneyOperationWebkassaKZRequest(
        cashboxUniqueNumber = uniqueNumber,
        sum = value,
        operationType = when(type) {
            KkmDriverEncashmentType.CASH_IN -> MoneyOperationWebkassaKZRequestOperationType.CASH_IN
            KkmDriverEncashmentType.CASH_OUT -> MoneyOperationWebkassaKZRequestOperationType.CASH_OUT
        },
        externalCheckNumber = documentGuid
    )
}

internal fun KkmDriverReceipt.request(
    uniqueNumber: String,
    customerContactValue: String?
): CheckWebkassaKZRequest {
    val positions = items.map { item ->
        val taxSum: BigDecimal
        val taxPercent: Int?
        // 100 when the position carries a tax, 0 otherwise
        val taxType: Int

        // Tax is sent only when both value and percent are present. If either is null, the
        // position goes out with zero tax, a null percent and taxType 0.
        if (item.taxValue != null && item.taxPercent != null) {
            taxSum = item.taxValue
            // intValueExact accepts 12.00 as 12, but throws ArithmeticException for 12.5 or for a
            // value outside Int range, which aborts the whole receipt mapping.
            taxPercent = item.taxPercent.intValueExact()
            taxType = 100
        } else {
            taxSum = BigDecimal.ZERO
            taxPercent = null
            taxType = 0
        }

        CheckWebkassaKZPosition(
            count = item.quantity,
            price = item.price,
            taxPercent = taxPercent,
            tax = taxSum,
            taxType = taxType,
            positionName = item.name,
            discount = if (item.totalAbsoluteDiscount > BigDecimal.ZERO) {
                item.totalAbsoluteDiscount
            } else {
                null
            },
            markup = if (item.totalAbsoluteDiscount < BigDecimal.ZERO) {
                item.totalAbsoluteDiscount
            } else {
                null
            },
            unitCode = CheckWebkassaKZPositionUnitCode.KG,
            mark = item.marking
        )
    }

    val payments = payments.map { payment ->
        CheckWebkassaKZPayment(
            sum = payment.value,
            paymentType = when(payment.type) {
                // Only CASH and CARD map directly, and every other payment type becomes MOBILE.
                KkmDriverReceiptPaymentType.CASH -> CheckWebkassaKZPaymentType.CASH
                KkmDriverReceiptPaymentType.CARD -> CheckWebkassaKZPaymentType.CARD
                else -> CheckWebkassaKZPaymentType.MOBILE
            }
        )
    }

    var customerEmail: String? = null
    var customerPhone: String? = null
    customerContactValue?.also {
        if (customerContactValue.contains("@")) {
            customerEmail = customerContactValue
            customerPhone = null
        } else {
            customerEmail = null
            customerPhone = customerContactValue
        }
    }

    return CheckWebkassaKZRequest(
        cashboxUniqueNumber = uniqueNumber,
        operationType = when(type) {
            KkmDriverReceiptType.RETURN_SELL -> CheckWebkassaKZRequestOperationType.RETURN_SELL
            KkmDriverReceiptType.SELL -> CheckWebkassaKZRequestOperationType.SELL
        },
        positions = positions,
        payments = payments,
        roundType = CheckWebkassaKZRequestRoundType.NO_ROUND,
        externalCheckNumber = orderId,
        customerEmail = customerEmail,
        customerPhone = customerPhone
    )
}
