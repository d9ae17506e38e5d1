/*
 * Opens a shift for one virtual device and stores it on that device's document. Nothing is
 * attached or saved until the service's Mono emits the new shift. What subscribers receive is the
 * document as returned by the repository save.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceShift

/**
 * Открывает новую смену для виртуального устройства.
 *
 * Шаги:
 * 1. Вызываем ShiftManagerService.openShift
 * 2. Сохраняем полученную смену в объект VirtualKkmDeviceDocument
 *
 * Для открытия смены используются следущие параметры:
 * - id текущего пользователя
 * - id текущей торговой точки
 * - id виртуального устройства
 * - lastRegisterValue
 */
internal class OpenShiftForDevice(
        private val controller: VirtualKkmDevicesController,
        private val lastRegisterValue: ShiftRegisterValues
) : (VirtualKkmDeviceDocument) -> Mono<out VirtualKkmDeviceDocument> {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): Mono<out VirtualKkmDeviceDocument> {
        // The user and sale place ids are read with !!. If either is null, a NullPointerException
        // is thrown as soon as invoke runs, before any Mono exists, rather than arriving as an
        // error signal.
        return controller.shiftManagerService.openShift(
                controller.applicationState.currentUserId()!!,
                controller.applicationState.salePlaceId!!,
                deviceDocument.id,
                deviceDocument.deviceId,
                null,
                LocalDateTime.now(),
                ShiftDeviceType.VIRTUAL,
                lastRegisterValue
        )
                .flatMap { shift ->
                    deviceDocument.shift = TerminalDeviceShift(
                            shift.id,
                            shiftNumber = 0,
                            openTime = shift.trueOpenedTimeUTC
                    )
                    // The document is changed in place before saving, with shift number set to 0.
                    // The caller's instance therefore carries the new shift even if the save later
                    // fails.
                    controller.repository.save(deviceDocument)
                }
    }
}
