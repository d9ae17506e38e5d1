/*
 * Wraps one LoginResponseMessage so it can be returned as a Response.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.response

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.LoginResponseMessage

data class DeviceInfoResponse(val message: LoginResponseMessage) : Response
