/*
 * Binds DeviceController to the /devices/virtualPos path for virtual POS device documents. It
 * hands the injected services and the virtual POS repository wrapper to the base class.
 */
package ru.lanterix.terminal.client.api.virtualPos

import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.DeviceController
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument

/**
 * The constructor properties override the base class properties and are also passed to its
 * constructor, along with the fixed string "front_virtual_pos_terminal" and the table order
 * repository.
 */
@RestController
@RequestMapping("/devices/virtualPos")
class VirtualPosDevicesController(
    override val backofficeClient: BackofficeWebClientService,
    override val replicationService: ReplicationService,
    override val applicationState: ApplicationState,
    override val repository: VirtualPosDeviceRepositoryWrapper,
    val tableOrderDocumentRepository: TableOrderDocumentRepository
) : DeviceController<VirtualPosDeviceDocument>
(
    backofficeClient,
    replicationService,
    applicationState,
    repository,
    "front_virtual_pos_terminal",
    tableOrderDocumentRepository
)
