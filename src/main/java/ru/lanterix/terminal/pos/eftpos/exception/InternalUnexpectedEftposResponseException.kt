/*
 * Signals an unexpected top-level Response by putting its string form into the exception message.
 */
package ru.lanterix.terminal.pos.eftpos.exception

import ru.lanterix.terminal.pos.eftpos.toplevel.response.Response

class InternalUnexpectedEftposResponseException(response: Response) :
    EftposException("Unexpected response: $response. Contact with developer.")
