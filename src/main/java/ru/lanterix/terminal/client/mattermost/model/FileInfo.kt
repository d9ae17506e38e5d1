package ru.lanterix.terminal.client.mattermost.model

import kotlinx.serialization.Serializable

/**
 * One uploaded file of an upload response; its id goes into a post's file_ids.
 */
@Serializable
data class FileInfo(
    val id: String,
)
