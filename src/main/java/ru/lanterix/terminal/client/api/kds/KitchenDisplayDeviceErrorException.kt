/*
 * Reports a kitchen display device failure with an optional description; Spring answers it with
 * HTTP 400.
 */
package ru.lanterix.terminal.client.api.kds

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ResponseStatus

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * The source defaults to "kitchenDisplayDriver", and the description stays null unless a caller
 * supplies one.
 */
@Suppress("UNUSED")
@ResponseStatus(HttpStatus.BAD_REQUEST)
class KitchenDisplayDeviceErrorException(
        source:String = "kitchenDisplayDriver",
        description:String? = null
) : CommonException(
        source,
        "KitchenDisplayDeviceErrorException",
        description
)
