/*
 * Switches devices and the terminal to an inactive state in the local document store through
 * reactive repositories. Each device method loads the matching documents, marks them INACTIVE and
 * disabled, and saves them back as one batch. deactivateTerminal notifies the backoffice first. It
 * then clears the stored user and sale place, marks the application allocated, and runs the three
 * device deactivations in order.
 */
package ru.lanterix.terminal.client

import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus

@Service
class HardwareStateService(
    private val backofficeWebClientService: BackofficeWebClientService,
    private val applicationDocumentRepository: ApplicationSettingsDocumentRepository,
    private val applicationState: ApplicationState,
    private val kkmDeviceDocumentRepository: KkmDeviceDocumentRepository,
    private val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    private val virtualPosDeviceDocumentRepository: VirtualPosDeviceDocumentRepository,
) : HardwareStateServiceInterface {

    /**
     * Unlike the virtual variants, this method selects by ACTIVE status rather than by terminalId.
     */
    override fun deactivateAllRealKkm(): Mono<List<KkmDeviceDocument>> {
        return kkmDeviceDocumentRepository
            .findAllByStatus(DeviceStatus.ACTIVE)
            .map {
                it.status = DeviceStatus.INACTIVE
                it.enabled = false
                it
            }
            .collectList()
            .flatMap { kkmDeviceDocumentRepository.saveAll(it).collectList() }
    }

    /**
     * terminalId!! throws as soon as the method is called if no terminal id is set. An empty
     * result still saves an empty list.
     */
    override fun deactivateAllVirtualKkm(): Mono<List<VirtualKkmDeviceDocument>> {
        return virtualKkmDeviceDocumentRepository
            .findAllByTerminalId(applicationState.terminalId!!)
            .map {
                it.state = DeviceStatus.INACTIVE
                it.enabled = false
                it
            }
            .collectList()
            .flatMap { virtualKkmDeviceDocumentRepository.saveAll(it).collectList() }
    }

    /**
     * Each step runs only if the previous one emitted a value. An empty Mono from any step, such
     * as a missing applicationSettings document, silently skips the rest. The final flatMap turns
     * the result into an empty Mono<Unit>.
     */
    override fun deactivateTerminal(): Mono<Unit> {
        return backofficeWebClientService
            .terminalDeactivate()
            .flatMap { applicationDocumentRepository.findById("applicationSettings") }
            .flatMap {
                it.currentUser = null
                applicationState.setCurrentSalePlaceId(null)
                applicationDocumentRepository.save(it)
            }
            .flatMap { applicationState.setAllocated() }
            .flatMap { deactivateAllVirtualPos() }
            .flatMap { deactivateAllRealKkm() }
            .flatMap { deactivateAllVirtualKkm() }
            .flatMap { Mono.empty() }
    }

    /**
     * Follows the same pattern as the virtual KKM method, keyed on the current terminalId.
     */
    override fun deactivateAllVirtualPos(): Mono<List<VirtualPosDeviceDocument>> {
        return virtualPosDeviceDocumentRepository
            .findAllByTerminalId(applicationState.terminalId!!)
            .map {
                it.state = DeviceStatus.INACTIVE
                it.enabled = false
                it
            }
            .collectList()
            .flatMap { virtualPosDeviceDocumentRepository.saveAll(it).collectList() }
    }
}
