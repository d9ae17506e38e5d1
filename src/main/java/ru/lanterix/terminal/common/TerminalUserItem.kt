/*
 * Describes one terminal user: numeric IDs, optional name, PIN and flags, plus string-to-string
 * access rights.
 */
package ru.lanterix.terminal.common

data class TerminalUserItem(
    val id: Int,
    val lastName : String?,
    val firstName: String?,
    val tipsUri: String?,
    val pin: String?,
    val inn: String?,
    val deleted: Boolean?,
    val employeeId: Int,
    val accessRights: Map<String, String>
)
