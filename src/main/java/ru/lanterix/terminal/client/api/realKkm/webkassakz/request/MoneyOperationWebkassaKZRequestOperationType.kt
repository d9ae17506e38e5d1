/*
 * Through @JsonValue, each constant is serialized as its integer: CASH_IN as 0 and CASH_OUT as 1.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonValue

enum class MoneyOperationWebkassaKZRequestOperationType(@JsonValue val value: Int) {
    CASH_IN(0),
    CASH_OUT(1)
}
