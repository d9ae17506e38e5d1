/*
 * Acts as a gate in a chain for a terminal user. It asks the Atol service for the device's shift
 * state, and once any state arrives it continues with the same user, without looking at the
 * state's value.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.virtualPos.DeviceShiftStateInconsistentException
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

/**
 * Requires the Atol device to report a shift state before passing the user on.
 */
class ShiftStateMapper(private val controller: OrdersControllerV2,
                       private val kkmDeviceDocument: KkmDeviceDocument) : (TerminalUserDocument) -> Mono<out TerminalUserDocument> {
    override fun invoke(terminalUserDocument: TerminalUserDocument): Mono<out TerminalUserDocument> {
        // An empty shift-state response becomes DeviceShiftStateInconsistentException. An error
        // from shiftState itself passes through unchanged.
        return controller.atolService.shiftState(kkmDeviceDocument).switchIfEmpty(
            Mono.error(
                DeviceShiftStateInconsistentException("order")
            )
        ).map { terminalUserDocument }
    }
}
