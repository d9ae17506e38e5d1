/*
 * Serializable payload carrying one Int count of checks not yet processed.
 */
package ru.lanterix.terminal.client.dxbx

import kotlinx.serialization.Serializable

@Serializable
data class DocsInBoxNotification(
    val notProcessedChecks: Int
)
