/*
 * Pairs an image id with a URL that may be null.
 */
package ru.lanterix.terminal.common

data class TemplateImage(
    val id: Int,
    val url: String?
)
