package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Source defaults to "preorder"; its class name is passed second to CommonException.
 */
class PreorderNotUseSettingConflictException(source: String = "preorder") : CommonException(source, "PreorderNotUseSettingConflictException")
