/*
 * A dictionary response of cancellation reasons whose sync time defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class CancellationReasonResponse(
    val items: List<CancellationReasonItem>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
