/*
 * Mark entry pairing non-null mark text with an Int volume and isOld.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxMark(
    val mark: String,
    val volume: Int,
    val isOld: Boolean
)
