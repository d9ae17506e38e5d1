/*
 * Identity function on Boolean that returns its argument unchanged.
 */
package ru.lanterix.terminal.client

private object TableHashBooleanIdentity: (Boolean) -> Boolean {
    override fun invoke(d: Boolean): Boolean = d
}
