/*
 * Serializable task status: a processing flag, a required item list, and nullable docs-in-box and
 * error notifications.
 */
package ru.lanterix.terminal.client.dxbx

import kotlinx.serialization.Serializable

@Serializable
internal data class TaskNotification(
    val docsInBox: DocsInBoxNotification?,
    val processing: Boolean,
    val error: ErrorNotification?,
    val items: List<TaskNotificationItem>
)
