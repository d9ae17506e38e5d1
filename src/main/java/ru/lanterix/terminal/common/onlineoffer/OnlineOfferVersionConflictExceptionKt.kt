/*
 * Turns the exception into a two-entry map keyed "source" and "reason".
 */
package ru.lanterix.terminal.common.onlineoffer

fun OnlineOfferVersionConflictException.toMap(): Map<String, String> {
    return mapOf("source" to source, "reason" to reason)
}
