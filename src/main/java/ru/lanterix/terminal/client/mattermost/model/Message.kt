/*
 * Serializable message body with channel_id and text; file_ids defaults to null when no files are
 * given.
 */
package ru.lanterix.terminal.client.mattermost.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    @SerialName("channel_id")
    val channelId: String,
    val message: String,
    @SerialName("file_ids")
    val fileIds: List<String>? = null,
)
