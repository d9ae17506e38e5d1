package ru.lanterix.terminal.client.api.preorders

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Предзаказ уже создан.
 */
class PreorderAlreadyCreated(
    source: String
) : CommonException(
    source,
    "PreorderAlreadyCreated"
)
