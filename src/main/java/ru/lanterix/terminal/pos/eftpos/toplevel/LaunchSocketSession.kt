/*
 * Runs one connected session: after emitting ConnectedStatus and checking the terminal id, it
 * serves queued requests in order, completes each with its response and emits DisconnectingStatus
 * when the queue is empty.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel

import ru.lanterix.slf4j.debug
import ru.lanterix.terminal.pos.eftpos.lowlevel.socket.EftposScope
import ru.lanterix.terminal.pos.eftpos.toplevel.status.ConnectedStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.DisconnectingStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.RequestCompleteStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.RequestingStatus

/**
 * Запрашивает данные, пока not requests.isEmpty()
 */
internal suspend fun EftPosTopLevel.launchSocketSession(scope: EftposScope) {

    _statusCallback.emit(ConnectedStatus)

    checkTerminalId(scope)

    if(logger.isDebugEnabled) logger.debug("Opened connection")

    while(true) {

        // The request is read but not removed, so it stays queued until its response is delivered.
        val request = requests.firstOrNull()

        if(request == null) {
            if(logger.isDebugEnabled) logger.debug("Exiting")
            _statusCallback.emit(DisconnectingStatus)
            return
        }

        _statusCallback.emit(RequestingStatus(request.first))

        val response = this.request(scope, request.first, request.third)

        request.second.complete(response)

        // If request throws first, this line is skipped and the entry stays at the head of the
        // queue.
        requests.removeFirst()

        _statusCallback.emit(RequestCompleteStatus(response))

    }

}
