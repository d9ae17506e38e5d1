package ru.lanterix.terminal.client.database

import java.time.OffsetDateTime

/**
 * Описание документа для хранения метаданных из бэкофиса
 */
class VersionDocument (
        val id: String,
        val filename: String,
        val length: Int,
        val chunkSize: Int,
        val uploadDate: OffsetDateTime,
        val metadata: MetadataDocument
)
