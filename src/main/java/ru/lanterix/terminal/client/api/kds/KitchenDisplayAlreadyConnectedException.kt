/*
 * Signals that a kitchen display is already connected; Spring answers it with HTTP 409.
 */
package ru.lanterix.terminal.client.api.kds

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ResponseStatus

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * The source defaults to "kitchenDisplayDriver", and the error name passed on is fixed.
 */
@Suppress("UNUSED")
@ResponseStatus(HttpStatus.CONFLICT)
class KitchenDisplayAlreadyConnectedException(
        source:String = "kitchenDisplayDriver"
) : CommonException(
        source,
        "KitchenDisplayAlreadyConnectedException"
)
