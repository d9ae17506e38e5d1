/*
 * Returns the highest index over all lists, or 0 if empty: [[1,3],[2]] gives 3.
 */
package ru.lanterix.terminal.client.api.order

internal object MoveGuestsMaxGuestIdx : (List<List<Int>>) -> Int {
    override fun invoke(v: List<List<Int>>) = v.flatten().maxOrNull() ?: 0
}
