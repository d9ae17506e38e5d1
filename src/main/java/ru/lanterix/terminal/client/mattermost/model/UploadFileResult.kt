/*
 * Upload result holding the file_infos list, which is required because it has no default.
 */
package ru.lanterix.terminal.client.mattermost.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResult(
    @SerialName("file_infos")
    val fileInfos: List<FileInfo>,
)
