/*
 * Payment methods; Jackson writes each as its integer code, so CARD becomes 1.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.payment

import com.fasterxml.jackson.annotation.JsonValue

enum class CheckWebkassaKZPaymentType(@JsonValue val value: Int) {
    CASH(0),
    CARD(1),
    MOBILE(4),
}
