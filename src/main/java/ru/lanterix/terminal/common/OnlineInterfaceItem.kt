/*
 * Holds one online interface entry: its id, its server URI and its encoded credentials.
 */
package ru.lanterix.terminal.common

data class OnlineInterfaceItem(
    val id: Int,
    val encodedCredentials: String,
    val serverUri: String)
