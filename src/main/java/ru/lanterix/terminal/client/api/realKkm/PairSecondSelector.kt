/*
 * Selects the LocalDateTime from an Int and LocalDateTime pair, discarding the Int.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.time.LocalDateTime

internal object PairSecondSelector: (Pair<Int, LocalDateTime>) -> LocalDateTime {
    override fun invoke(pair: Pair<Int, LocalDateTime>): LocalDateTime = pair.second
}
