/*
 * Serializable error record whose reason, source and description may each be null.
 */
package ru.lanterix.terminal.client.dxbx

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorNotification(
    val reason: String?,
    val source: String?,
    val description: String?,
)
