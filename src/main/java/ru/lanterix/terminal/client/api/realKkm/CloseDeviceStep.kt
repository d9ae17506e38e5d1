/*
 * Closes a real register's shift and returns the device as a TerminalDevice. closeShift errors go
 * to the two onErrorResume handlers, and the result feeds CashSumRequestStep. If that chain is
 * empty, as with no OPEN shift record, switchIfEmpty still clears and saves the device's shift.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

internal class CloseDeviceStep(controller: RealKkmDevicesController, settings: ApplicationSettingsDocument) : (KkmDeviceDocument) -> Mono<out TerminalDevice> {

    private val controller = controller
    private val settings = settings

    override fun invoke(deviceDocument: KkmDeviceDocument): Mono<out TerminalDevice> {
        // currentUser!! throws when invoke is called without a current user, before any Mono
        // exists.
        return controller.atolService
            .closeShift(deviceDocument, settings.currentUser!!.toKkmDriverUser())
            .onErrorResume(CommonException::class.java, DeniedInClosedShiftHandler(controller))
            .onErrorResume(AtolErrorLogger(controller))
            .map(PairSecondSelector)
            .flatMap(CashSumRequestStep(controller, deviceDocument))
            .switchIfEmpty(Mono.just(deviceDocument))
            .flatMap(ClearDeviceShiftStep(controller, deviceDocument))
            .map(ToTerminalDeviceStep)
    }
}
