/*
 * Describes one cash movement: its direction, a BigDecimal amount and a document GUID string.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

import java.math.BigDecimal

data class KkmDriverEncashment(
    val type: KkmDriverEncashmentType,
    val value: BigDecimal,
    val documentGuid: String
)
