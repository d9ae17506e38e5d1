/*
 * Serializable notification entry: a title, a processing flag and an optional error.
 */
package ru.lanterix.terminal.client.dxbx

import kotlinx.serialization.Serializable

@Serializable
internal data class TaskNotificationItem(
    val title: String,
    val processing: Boolean,
    val error: ErrorNotification?
)
