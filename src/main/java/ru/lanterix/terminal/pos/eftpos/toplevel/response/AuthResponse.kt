/*
 * Wraps a parsed AuthResponseMessage together with two string lists, cashier and client, as one
 * Response.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.response

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.AuthResponseMessage

data class AuthResponse(
    val authData: AuthResponseMessage,
    val cashier: List<String>,
    val client: List<String>
) : Response
