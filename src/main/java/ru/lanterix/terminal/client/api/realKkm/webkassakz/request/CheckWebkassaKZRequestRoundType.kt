/*
 * Rounding mode of a check, serialized by Jackson as its integer value, not its name.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonValue

enum class CheckWebkassaKZRequestRoundType(
        @JsonValue val value: Int
) {
    NO_ROUND(0),
    TOTAL_ROUND(1),
    POSITION_ROUND(2)
}
