/*
 * A CommonException with a fixed reason. The source defaults to ReplicationService, and callers
 * can override it.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownShiftIdException(
    source: String = "ReplicationService"
) : CommonException(
    source = source,
    reason = "UnknownShiftIdException"
)
