/*
 * Passes each status emitted on _statusCallback to callback, suspending while collection runs.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel

import ru.lanterix.terminal.pos.eftpos.toplevel.status.StatusCallback

/**
 * Собирает все уведомления о статусе
 */
internal suspend fun EftPosTopLevel.collectStatusCallback(callback: (StatusCallback) -> Unit) {
    _statusCallback.collect { callback(it) }
}
