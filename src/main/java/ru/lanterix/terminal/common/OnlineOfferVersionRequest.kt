/*
 * Pairs an offer reference id with a version number, compared by value.
 */
package ru.lanterix.terminal.common

data class OnlineOfferVersionRequest(
        val refId: String,
        val version: Int
)
