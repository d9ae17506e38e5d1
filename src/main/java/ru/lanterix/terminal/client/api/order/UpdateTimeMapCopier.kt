/*
 * Copies an id-to-update-time map into a new read-only map, so later changes to the source map do
 * not show through.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

internal object UpdateTimeMapCopier :
    (Map<String, LocalDateTime>) -> Map<String, LocalDateTime> {
    override fun invoke(updateTimeById: Map<String, LocalDateTime>): Map<String, LocalDateTime> =
        updateTimeById.toMap()
}
