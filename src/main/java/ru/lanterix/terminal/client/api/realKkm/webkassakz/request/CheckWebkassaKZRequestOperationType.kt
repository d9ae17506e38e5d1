/*
 * Operation kind of a check, serialized as its integer code, 0 through 3.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonValue

enum class CheckWebkassaKZRequestOperationType(
        @JsonValue val value: Int
) {
    BUY(0),
    RETURN_BUY(1),
    SELL(2),
    RETURN_SELL(3)
}
