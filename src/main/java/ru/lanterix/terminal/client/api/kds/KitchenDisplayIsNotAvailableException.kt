/*
 * Signals that the kitchen display is unavailable; Spring answers it with HTTP 503.
 */
package ru.lanterix.terminal.client.api.kds

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ResponseStatus

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes the source, by default "kitchenDisplayDriver", and a fixed error name to CommonException.
 */
@Suppress("UNUSED")
@ResponseStatus(HttpStatus.SERVICE_UNAVAILABLE)
class KitchenDisplayIsNotAvailableException(
        source:String = "kitchenDisplayDriver"
) : CommonException(
        source,
        "KitchenDisplayIsNotAvailableException"
)
