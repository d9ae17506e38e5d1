package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Source defaults to "preorder"; the class name goes second to CommonException.
 */
class PreorderNotFoundException(source: String = "preorder") : CommonException(source, "PreorderNotFoundException")
