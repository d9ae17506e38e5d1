/*
 * Serves the terminal's local HTTP API under /application, covering activation, allocation,
 * replication, version notices, user login and logout, and printer or paste settings. Most
 * endpoints read or change one settings document stored under the id "applicationSettings" and
 * then mirror the change into the shared in-memory ApplicationState, so the persisted document and
 * the state move together. Activation has a fixed order: the backoffice activates the terminal,
 * the local terminal and settings documents are saved, stored table hashes are cleared, common
 * tables are replicated, and only then are settings reloaded. Failures become typed exceptions
 * that the handlers at the end turn into HTTP statuses.
 */
package ru.lanterix.terminal.client.api

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.reactor.mono

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.beans.factory.annotation.Value
import org.springframework.http.HttpStatus
import org.springframework.http.server.reactive.ServerHttpResponse
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.app.AccessLevelResponse
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.HardwareStateService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.UnknownLayerException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.ApplicationInfoResponse
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.ApplicationSettingsResponse
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository
import ru.lanterix.terminal.client.database.TerminalDocument
import ru.lanterix.terminal.client.database.TerminalDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.client.migration.MigrationState
import ru.lanterix.terminal.client.migration.TerminalMigrationService
import ru.lanterix.terminal.client.versioning.TerminalVersionService
import ru.lanterix.terminal.common.ApplicationUpdateAutoPasteContactSettingRequest
import ru.lanterix.terminal.common.ApplicationUpdateOrderSettingRequest
import ru.lanterix.terminal.common.ApplicationUpdateSettingRequest
import ru.lanterix.terminal.common.HardwareState
import ru.lanterix.terminal.common.ReallocateRequest
import ru.lanterix.terminal.common.SendLogsRequest
import ru.lanterix.terminal.common.TerminalActivationFrontRequest
import ru.lanterix.terminal.common.TerminalActivationRequest
import ru.lanterix.terminal.common.TerminalActivationResponse
import ru.lanterix.terminal.common.TerminalRqRequest
import ru.lanterix.terminal.common.TerminalUserAuthorizeRequest
import ru.lanterix.terminal.common.TerminalUserAuthorizeResponse
import ru.lanterix.terminal.common.TerminalUserItem

/**
 * Every collaborator is constructor-injected, and activeProfile is read from the
 * spring.profiles.active property to decide what bootstrap does.
 */
@RestController
@RequestMapping("/application")
class ApplicationController(val applicationState: ApplicationState,
                            val backofficeWebClientService: BackofficeWebClientService,
                            val applicationDocumentRepository: ApplicationSettingsDocumentRepository,
                            val terminalDocumentRepository: TerminalDocumentRepository,
                            val userDocumentRepository: TerminalUserDocumentRepository,
                            val replicationService: ReplicationService,
                            val terminalVersionService: TerminalVersionService,
                            val hardwareStateService: HardwareStateService,
                            val terminalMigrationService: TerminalMigrationService,
                            val deviceInformationService: DeviceInformationService,
                            @Value("\${spring.profiles.active}")
                            val activeProfile: String,
                            val tableSchemeDocumentRepository: TableSchemeDocumentRepository,
                            val salePlaceDocumentRepository: SalePlaceDocumentRepository) {

    companion object {

        /**
         * Name given to the TerminalDocument that activation saves, whatever terminal id the
         * backoffice returns.
         */
        const val TERMINAL_NAME = "webTerminal"

        val logger: Logger = LoggerFactory.getLogger("ApplicationController")

        /**
         * Separate logger so that lines forwarded by sendLogs can be told apart from the
         * controller's own output.
         */
        val frontLogger: Logger = LoggerFactory.getLogger("Front logs")
    }

    @GetMapping("/accessLevel")
    fun accessLevel() = terminalVersionService.versions().map {
        // The pair emitted by versions() fills the last two arguments, first then second; the
        // other fields are read from applicationState at the moment the pair arrives, not when the
        // request started.
        AccessLevelResponse(applicationState.accessLevel,
                applicationState.currentUserId(),
                applicationState.salePlaceId,
                it.first,
                it.second)
    }

    @GetMapping("/info")
    fun info() = terminalVersionService.versions().map {
        // The stop time is compared with the current UTC wall clock, so it is treated as a UTC
        // time; toDays truncates toward zero, so 2 days 23 hours left gives 2, 5 hours past gives
        // 0 and 30 hours past gives -1, while a null stop time gives null.
        val expirationDaysCount = applicationState.layerStopTime?.let { Duration.between(LocalDateTime.now(ZoneId.of("UTC")), it).toDays().toInt() }
        // The migration flag is true only while migration is PROCESSING, and activation is true
        // only for HardwareState.ACTIVE.
        ApplicationInfoResponse(it.first,
                it.second,
                applicationState.layer,
                deviceInformationService.deviceTitle,
                applicationState.terminalId,
                applicationState.activationStatus == HardwareState.ACTIVE,
                applicationState.currencySign,
                terminalMigrationService.migrationState() == MigrationState.PROCESSING,
                expirationDaysCount,
                applicationState.sessionError)
    }

    /**
     * Any error from the replication, whatever its cause, is replaced with
     * UnsuccessTerminalReplicationException, which the handler below answers with 409.
     */
    @GetMapping("/replication")
    fun forceReplication() = mono{
        replicationService.forceReplication()
    }.onErrorResume{
        Mono.error<Unit>(UnsuccessTerminalReplicationException())
    }

    @GetMapping("/notifyNewVersion")
    fun notifyNewVersion(@RequestParam version: String) = terminalVersionService.notifyNewVersion(version)

    @GetMapping("/notifyCurrentVersion")
    fun notifyCurrentVersion(@RequestParam version: String) = terminalVersionService.notifyCurrentVersion(version)

    /**
     * Version endpoints pass straight through to TerminalVersionService and return its publisher
     * unchanged.
     */
    @PostMapping("/apply")
    fun updateVersion() = terminalVersionService.applyVersion()

    // In the production and electron profiles the current user is logged out on startup
    @GetMapping("/bootstrap")
    fun bootstrap(): Mono<Void> = if (activeProfile == "production" || activeProfile == "electron") logoutUser() else Mono.empty()

    /**
     * The state is marked deallocated only after the backoffice call emits; if that call completes
     * empty, setDeallocated is never run.
     */
    @PostMapping("/deallocate")
    fun deallocate() = backofficeWebClientService.deallocate().flatMap { applicationState.setDeallocated() }

    @GetMapping("/allocate")
    fun allocate() = mono{
        // Steps run in order: backoffice allocation, then the local allocated flag, then
        // first-table replication. A replication failure fails the request even though the state
        // is already allocated.
        val allocationResponse = backofficeWebClientService.allocate()
        applicationState.setAllocated()
        replicationService.replicateFirstTables().awaitFirst()
        allocationResponse
    }

    @PostMapping("/activate")
    fun activateTerminal(@RequestBody activateTerminalRequest: TerminalActivationFrontRequest) =
            mono {
                val salePlaceId = activateTerminalRequest.salePlaceId
                // A terminal that already has an id keeps it; otherwise a random UUID is sent for
                // the first activation.
                val terminalId = applicationState.terminalId ?: UUID.randomUUID().toString()
                val appVersion = deviceInformationService.appVersion
                val deviceIP = deviceInformationService.deviceIP
                val osVersion = deviceInformationService.osVersion
                val deviceModel = deviceInformationService.deviceModel
                val deviceTitle = deviceInformationService.deviceTitle
                val deviceManufacturer = deviceInformationService.deviceManufacturer
                val buildVersion = deviceInformationService.buildVersion
                val terminalRqRequest = TerminalRqRequest(appbuildversion = appVersion,
                        localip = deviceIP,
                        deviceModel = deviceModel,
                        deviceTitle = deviceTitle,
                        deviceManufacturer = deviceManufacturer,
                        osVersion = osVersion,
                        buildVersion = buildVersion)
                val terminalActivationRequest = TerminalActivationRequest(
                        salePlaceId,
                        terminalId,
                        terminalRqRequest
                )
                val terminalActivationResponse = backofficeWebClientService.terminalActivate(terminalActivationRequest).awaitFirst()
                // The local document is keyed by the id the backoffice returns, which can differ
                // from the one sent above; the !! throws if the response has no id, aborting
                // before any state changes.
                val terminalDocument = terminalDocumentRepository.save(TerminalDocument(terminalActivationResponse.terminalId!!, TERMINAL_NAME)).awaitFirst()

                // The sale place is stored in state before the table-scheme lookup, so it is
                // already set if that lookup fails.
                applicationState.setCurrentSalePlaceId(activateTerminalRequest.salePlaceId)

                // Follows the sale place to its tableSchemeId and then to the scheme; if either
                // lookup is empty, awaitFirst throws and activation stops after the terminal
                // document was saved.
                val tableScheme = salePlaceDocumentRepository.findById(salePlaceId)
                        .flatMap {
                            tableSchemeDocumentRepository.findById(it.tableSchemeId)
                        }
                        .awaitFirst()
                applicationState.manualSetWlCrmPreorderAvailable(tableScheme.wlcrmPreorderAvailable)

                val terminalId2 = terminalDocument.id
                val backofficeSession = applicationState.backofficeSession
                val layer = applicationState.layer
                // The new settings document starts at ACTIVATED and copies the current layer and
                // backoffice session from state; the saved copy is used for the rest of the
                // method.
                val applicationSettingsDocument = ApplicationSettingsDocument(terminalId = terminalId2, salePlaceId = salePlaceId, backofficeLayer = layer, accessLevel = AccessLevel.ACTIVATED, backofficeSession = backofficeSession)
                val applicationSettingsDocument1 = applicationDocumentRepository.save(applicationSettingsDocument).awaitFirst()
                // The in-memory state becomes activated only after the settings document has been
                // persisted.
                applicationState.setActivated()
                applicationState.terminalId = terminalActivationResponse.terminalId
                // Both the persisted table hashes and the shared in-memory hashTable are emptied
                // before the common tables are replicated, so that replication starts with no
                // hashes left from an earlier state.
                replicationService.tableHashDocumentRepository.deleteAll().awaitFirstOrNull()
                ReplicationService.hashTable.clear()
                replicationService.replicateCommonTables().awaitFirst()
                // The map only waits for loadSettings to finish; its emitted value is thrown away
                // in favour of the saved document.
                applicationState.loadSettings().map { applicationSettingsDocument1 }.awaitFirst()
                // The returned id is the settings document's terminalId, which is the id the
                // backoffice returned.
                return@mono TerminalActivationResponse(applicationSettingsDocument1.terminalId)
            }

    @GetMapping("/deactivate")
    fun deactivateTerminal() = hardwareStateService.deactivateTerminal()

    @PostMapping("/authorizeUser")
    fun authorizeUser(@RequestBody authorizeRequest: TerminalUserAuthorizeRequest) = userDocumentRepository.findByPinAndDeletedIsFalse(authorizeRequest.pin)
        .flatMap {
            // A user with no local access rights is refreshed from the backoffice, taking the
            // first returned item; if the backoffice returns no items the chain goes empty and
            // ends in UnknownTerminalUserException, which gives 401.
            if (it.accessRights.isEmpty()) {
                backofficeWebClientService.getTerminalUserById(it.id)
                    .filter { response -> response.items.isNotEmpty() }
                    .map { response ->
                        val item = response.items.first()
                        TerminalUserDocument(item, TerminalUserDocument.createTerminalAccessRights(item.accessRights))
                    }
                    .flatMap { userDocument -> userDocumentRepository.save(userDocument) }
            } else {
                // Users who already have access rights are used as stored, without calling the
                // backoffice.
                Mono.just(it)
            }
        }
        .flatMap { terminalUser ->
            applicationDocumentRepository.findByIdAndCurrentUserIsNull("applicationSettings")
                .flatMap { applicationSettings ->
                    applicationSettings.currentUser = terminalUser
                    // Reached only when no user is recorded in the settings document; if one is,
                    // the lookup is empty and the inner switchIfEmpty raises
                    // UserAlreadyAuthorizedException, an error that the outer switchIfEmpty does
                    // not replace.
                    applicationSettings.accessLevel = AccessLevel.USER_AUTHENTICATED
                    applicationDocumentRepository.save(applicationSettings)
                }
                .map { terminalUser }
                .switchIfEmpty(Mono.error(UserAlreadyAuthorizedException()))
        }
        .map {
            // State is updated only after the settings document has been saved; employeeId!!
            // throws if the stored user has no employee id.
            applicationState.setCurrentUser(it.employeeId)
            TerminalUserAuthorizeResponse(TerminalUserItem(
                    id = it.id,
                    lastName = it.lastName,
                    firstName = it.firstName,
                    tipsUri = it.tipsUri,
                    pin = it.pin,
                    inn = it.inn,
                    deleted = it.deleted,
                    employeeId = it.employeeId!!,
                    accessRights = it.accessRights
            ))
        }
        .switchIfEmpty(Mono.error(UnknownTerminalUserException("application")))

    /**
     * Only a USER_AUTHENTICATED document is changed; at any other level the filter empties the
     * chain and nothing is written, and in both cases the caller receives an empty Mono<Void>,
     * which bootstrap relies on.
     */
    @PostMapping("/logoutUser")
    fun logoutUser() = applicationDocumentRepository.findById("applicationSettings")
            .filter { listOf(AccessLevel.USER_AUTHENTICATED).contains(it.accessLevel) }
            .flatMap {
                it.accessLevel = AccessLevel.ACTIVATED
                it.currentUser = null
                applicationDocumentRepository.save(it)
            }
            .flatMap {
                // The saved document is discarded; clearing the in-memory user is the only effect
                // after persisting.
                applicationState.setCurrentUser(null)
                Mono.empty<Void>()
            }

    /**
     * Settings updates share one pattern: load the single document, mutate it, save it, and map it
     * to a response; if the document does not exist, the response body is empty and nothing is
     * saved.
     */
    @PostMapping("/orderPrinterSetting")
    fun updateOrderPrinterSetting(@RequestBody request: ApplicationUpdateOrderSettingRequest):
            Mono<ApplicationSettingsResponse> {
        return applicationDocumentRepository.findById("applicationSettings").flatMap {
            it.orderPrinterSetting = request.value
            applicationDocumentRepository.save(it)
        }
        .map { it.toApplicationSettingsResponse() }
    }

    @PostMapping("/sendLogs")
    @ResponseStatus(HttpStatus.OK)
    fun sendLogs(@RequestBody request: SendLogsRequest): Mono<Unit> {
        return mono {
            // The front-end payload is written at warn level on a new line, so it appears under
            // the "Front logs" logger whatever its severity.
            frontLogger.warn("\n" + request.value.toString())
        }
    }

    @PostMapping("/autoPasteContactSetting")
    fun updateAutoPasteContactSetting(@RequestBody request: ApplicationUpdateAutoPasteContactSettingRequest):
            Mono<ApplicationSettingsResponse> {
        return applicationDocumentRepository.findById("applicationSettings").flatMap {
            it.autoPasteContactSetting = request.value
            applicationDocumentRepository.save(it)
        }
                .map { it.toApplicationSettingsResponse() }
    }

    /**
     * The preorder printer setting and device id are replaced together from one request.
     */
    @PostMapping("/preorderSetting")
    fun updatePreorderSetting(@RequestBody request: ApplicationUpdateSettingRequest):
            Mono<ApplicationSettingsResponse> {
        return applicationDocumentRepository.findById("applicationSettings").flatMap {
            it.preorderPrinterSetting = request.printerSetting
            it.preorderDeviceId = request.deviceId
            applicationDocumentRepository.save(it)
        }
                .map { it.toApplicationSettingsResponse() }
    }

    /**
     * Read-only counterpart of the setting updates; empty when no settings document exists.
     */
    @GetMapping("/applicationSettings")
    fun getApplicationSetting(): Mono<ApplicationSettingsResponse> =
            applicationDocumentRepository.findById("applicationSettings")
                    .map { it.toApplicationSettingsResponse() }

    @PostMapping("/courierReceiptSetting")
    fun courierReceiptSetting(@RequestBody request: ApplicationUpdateSettingRequest):
            Mono<ApplicationSettingsResponse> {
        return applicationDocumentRepository.findById("applicationSettings").flatMap {
            // Courier printer setting and device id are updated as a pair, the same way as the
            // preorder settings.
            it.courierPrinterSetting = request.printerSetting
            it.courierDeviceId = request.deviceId
            applicationDocumentRepository.save(it)
        }
                .map { it.toApplicationSettingsResponse() }
    }

    @PostMapping("/reallocate")
    fun reallocateTerminal(@RequestBody request: ReallocateRequest): Mono<Map<String, Boolean>> =
            replicationService.reconnect(request.login, request.password).map { mapOf("status" to true) }

    @GetMapping("/ping")
    fun ping(response: ServerHttpResponse): Mono<Mono<Void>> {
        return mono {
            // The status is set to 200 before logging; the loop then writes 51 lines, indexes 0 to
            // 50 inclusive.
            response.statusCode = HttpStatus.OK
            logger.warn("----- ping operation ${LocalDateTime.now()} -----")
            for (index in 0..50) {
                logger.warn("----- $index -----")
            }
            response.setComplete()
        }
    }

    @ExceptionHandler(value = [UnsuccessTerminalReplicationException::class])
    @ResponseStatus(reason = "UnsuccessTerminalReplicationException", value = HttpStatus.CONFLICT)
    fun handleUnsuccessTerminalReplicationException(e: CommonException) = e.toMap()

    @ExceptionHandler(value = [ServerNotAvailableException::class])
    @ResponseStatus(reason = "ServerNotAvailableException", value = HttpStatus.BAD_REQUEST)
    fun handleServerNotAvailableException(e: CommonException) = e.toMap()

    @ExceptionHandler(value = [NoLicenseException::class])
    @ResponseStatus(reason = "NoLicenseException", value = HttpStatus.BAD_REQUEST)
    fun handleNoLicenseException(e: CommonException) = e.toMap()

    /**
     * Catch-all for CommonException types not matched by a more specific handler above, answered
     * with 400.
     */
    @ExceptionHandler(value = [CommonException::class])
    @ResponseStatus(reason = "CommonException", value = HttpStatus.BAD_REQUEST)
    fun handleCommonException(e: CommonException) = e.toMap()

    /**
     * Answers with 401 and no body; this also covers UnknownTerminalUserException raised when
     * authorizeUser finds no matching user.
     */
    @ExceptionHandler(value = [UnauthorizedAccessLevel::class, UnknownTerminalUserException::class])
    @ResponseStatus(reason = "Unauthorized", value = HttpStatus.UNAUTHORIZED)
    fun handleUnauthorized(response: ServerHttpResponse) {
    }

    /**
     * UnknownLayerException also maps to 401, with its own reason text.
     */
    @ExceptionHandler(value = [UnknownLayerException::class])
    @ResponseStatus(reason = "Unknown layer", value = HttpStatus.UNAUTHORIZED)
    fun handleUnknownLayerException() {
    }

    /**
     * A second login while a user is recorded gets 400, even though the reason text reads
     * "Unauthorized".
     */
    @ExceptionHandler(value = [UserAlreadyAuthorizedException::class])
    @ResponseStatus(reason = "Unauthorized", value = HttpStatus.BAD_REQUEST)
    fun handleUserAlreadyAuthorizedException(response: ServerHttpResponse) {
    }

}
