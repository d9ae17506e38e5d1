/*
 * One cancellation reason: its id, name, deletion flag, comment use and store withdrawal.
 */
package ru.lanterix.terminal.common

data class CancellationReasonItem(
    val id: Int,
    val name: String,
    val deleted: Boolean,
    val useComment: Boolean,
    val withdrawFromStore: Boolean)
