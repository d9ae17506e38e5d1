/*
 * Stored image bytes, keyed by name and tagged with a typeTemplate string.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.annotation.Id

class ImageDocument(
    @Id val name: String,
    val data: ByteArray,
    val typeTemplate: String)
