package ru.lanterix.terminal.client.api.preorders

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Не найден предзаказ к отмене.
 */
class PreorderNotExistToCancel(
    source: String
) : CommonException(
    source,
    "PreorderNotExist"
)
