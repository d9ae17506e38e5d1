/*
 * A CommonException with the fixed source BackofficeWebClientService and the fixed reason
 * ServerNotAvailableException.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.api.errors.CommonException

class ServerIsNotAvailable : CommonException(
    source = "BackofficeWebClientService",
    reason = "ServerNotAvailableException"
)
