/*
 * Item units of measure, which Jackson writes as integer codes, so KG becomes 166.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.position

import com.fasterxml.jackson.annotation.JsonValue

enum class CheckWebkassaKZPositionUnitCode(
    @JsonValue
    val value: Int
) {
    PC(796),
    KG(166)
}
