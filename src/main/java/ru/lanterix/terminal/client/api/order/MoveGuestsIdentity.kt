/*
 * Returns its Boolean unchanged, so as a filter it keeps only true.
 */
package ru.lanterix.terminal.client.api.order

internal object MoveGuestsIdentity : (Boolean) -> Boolean {
    override fun invoke(v: Boolean) = v
}
