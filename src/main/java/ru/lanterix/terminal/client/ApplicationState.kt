/*
 * Keeps the terminal client's in-memory session and device state: access level, backoffice layer
 * and session, current user, order, sale place and the organization-to-KKM-device map. Selected
 * fields are mirrored into the single settings document stored under the id "applicationSettings".
 * At construction, loadSettings copies that document into these fields and runs a chain of startup
 * reads. Most mutators change fields at once and return a saveSettings Mono, which persists only
 * when subscribed. The online interface URI and credentials are read lazily and cached.
 */
package ru.lanterix.terminal.client

import java.math.BigDecimal
import java.time.LocalDateTime
import javax.annotation.PostConstruct
import kotlinx.coroutines.reactor.awaitSingleOrNull
import kotlinx.coroutines.reactor.mono
import org.slf4j.LoggerFactory
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.ModifierLinkDocumentRepository
import ru.lanterix.terminal.client.database.OnlineInterfaceDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.client.database.PosDeviceDocumentRepository
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.SoldoutListDocumentRepository
import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.SysExtrasDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.common.BonusConditionType
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.HardwareState
import ru.lanterix.terminal.common.PrinterSettings

@Service
class ApplicationState(
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val posDeviceDocumentRepository: PosDeviceDocumentRepository,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val virtualPosDeviceDocumentRepository: VirtualPosDeviceDocumentRepository,
    val soldoutListDocumentRepository: SoldoutListDocumentRepository,
    val specialSetDocumentRepository: SpecialSetDocumentRepository,
    val sysExtrasDocumentRepository: SysExtrasDocumentRepository,
    val dishDocumentRepository: DishDocumentRepository,
    val modifierLinkDocumentRepository: ModifierLinkDocumentRepository,
    val cookingPlaceDocumentRepository: CookingPlaceDocumentRepository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val preorderInfoDocumentRepository: PreorderInfoDocumentRepository,
    val shiftDocumentRepository: ShiftDocumentRepository,
    val shiftManagerService: ShiftManagerService,
    val paymentTypeDocumentRepository: PaymentTypeDocumentRepository,
    val onlineInterfaceDocumentRepository: OnlineInterfaceDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    val salePlaceDocumentRepository: SalePlaceDocumentRepository,
    val tableSchemeDocumentRepository: TableSchemeDocumentRepository
) {
    private val logger = LoggerFactory.getLogger("ApplicationState")

    /**
     * Used as a String.format pattern in backofficeUrl, with the layer as its only argument.
     */
    @Value("\${lanterix.domain}")
    lateinit var backofficeDomain: String

    /**
     * Falls back to "/v1" when the property is absent.
     */
    @Value("\${spring.webflux.base-path:/v1}")
    lateinit var clientApiVersion: String

    /**
     * Appended directly after "/wt" in the URLs that backofficeUrl builds from dotted layers.
     */
    @Value("\${lanterix.server.version:}")
    lateinit var serverApiVersion: String

    /**
     * Changed only inside this class: by setDeallocated, setAllocated, setActivated,
     * setCurrentUser and the terminalId setter.
     */
    var accessLevel: AccessLevel = AccessLevel.NONE
        protected set
    var activationStatus: HardwareState = HardwareState.INACTIVE
    var sessionError: Boolean = false
    var backofficeSession: String? = null
    var currentUserDocument: TerminalUserDocument? = null
        protected set
    /**
     * Exposed read-only through currentUserId(). It is written only by setCurrentUser.
     */
    private var currentUserId: Int? = null
    var currentOrderId: String? = null
        protected set
    var salePlaceId: Int? = null
        protected set
    var terminalId: String? = null
        set(value) {
            // Any assignment, including null, promotes ALLOCATED to ACTIVATED when
            // activationStatus is not INACTIVE. This change is made in memory only and is not
            // saved. During loadSettings the promotion cannot fire, because setCurrentUser has
            // already made accessLevel ACTIVATED or USER_AUTHENTICATED.
            if (accessLevel == AccessLevel.ALLOCATED && activationStatus != HardwareState.INACTIVE) {
                accessLevel = AccessLevel.ACTIVATED
                activationStatus = HardwareState.ACTIVE
            }
            field = value
        }
    var virtualPosDeviceId: String? = null
    var layerStopTime: LocalDateTime? = null
    var currencyId: Int? = null
    /**
     * Replaced in loadSettings only when the stored document has a non-null sign.
     */
    var currencySign: String = "\\u20BD"

    var wlCrmPreorderAvailable: Boolean = false
        protected set

    /**
     * Lets outside callers set a property whose setter is protected. The value is kept in memory
     * only.
     */
    fun manualSetWlCrmPreorderAvailable(wlCrmPreorderAvailable: Boolean) {
        this.wlCrmPreorderAvailable = wlCrmPreorderAvailable
    }

    /**
     * Maps an organization id to a KKM device id. Real and virtual devices share this map, and the
     * last write for an organization wins. It lives only in memory: saveSettings lambdas change it
     * but do not copy it into the document.
     */
    val kkmDevicesByOrganization = mutableMapOf<Int, String>()

    var layer: String? = null
        protected set

    /**
     * These overrides are copied from the settings document in loadSettings and are never written
     * back by this class.
     */
    var overriddenTrueApiURI: String? = null
    var overriddenDxBxRequestTimeoutMs: Long? = null
    var overriddenTrueApiRequestTimeoutMs: Long? = null

    var overriddenDocsInBoxURI: String? = null

    fun currentUserId(): Int? = currentUserId

    fun backofficeUrl(): String? = layer?.let {
        if (it.matches("^[a-z0-9A-Z]+$".toRegex())) {
            backofficeDomain.format(it)
        } else if (it.matches("^[a-z0-9A-Z.]+$".toRegex())) {
            it.indexOf('.')
                .let { i -> it.substring(i + 1) to it.substring(0, i) }
                .let { (domain, layer) ->
                    if (domain == "localhost")
                        "http://localhost:8080"
                    else
                        "http://%s.%s/wt$serverApiVersion".format(layer, domain)
                }
        } else {
            null
        }
    }

    /**
     * These caches are filled on the first successful lookup. While a cache stays null, every call
     * queries the repository again.
     */
    private var onlineInterfaceUri: String? = null
    private var onlineInterfaceEncodedCredentials: String? = null

    /**
     * Returns the cached URI if there is one. Otherwise it reads the first online interface
     * document ordered by id. If no document exists, it logs an error and leaves the cache null,
     * so the next call retries.
     */
    suspend fun getOnlineInterfaceUri(): String? {
        if (onlineInterfaceUri != null) {
            return onlineInterfaceUri
        }

        onlineInterfaceDocumentRepository.findFirstByOrderById().awaitSingleOrNull()
            .let {
                if (it == null) {
                    logger.error("ApplicationState getOnlineInterfaceUri() is NULL!!")
                }
                onlineInterfaceUri = it?.serverUri
            }

        return onlineInterfaceUri
    }

    /**
     * Reads the same document as getOnlineInterfaceUri, but each method fills only its own cache
     * field.
     */
    suspend fun getOnlineInterfaceEncodedCredentials(): String? {
        if (onlineInterfaceEncodedCredentials != null) {
            return onlineInterfaceEncodedCredentials
        }

        onlineInterfaceDocumentRepository.findFirstByOrderById().awaitSingleOrNull()
            .let {
                if (it == null) {
                    logger.error("ApplicationState getOnlineInterfaceEncodedCredentials() is NULL!!")
                }
                onlineInterfaceEncodedCredentials = it?.encodedCredentials
            }

        return onlineInterfaceEncodedCredentials
    }

    /**
     * The fields are cleared immediately by apply. The returned Mono writes them to the document
     * only when subscribed, and only if the document exists.
     */
    fun setDeallocated() = apply {
        accessLevel = AccessLevel.NONE
        backofficeSession = null
        layer = null
    }.saveSettings {
        it.accessLevel = accessLevel
        it.backofficeSession = backofficeSession
        it.backofficeLayer = layer
    }

    /**
     * The in-memory change is immediate; it is persisted only when the returned Mono is
     * subscribed.
     */
    fun setAllocated() = apply {
        accessLevel = AccessLevel.ALLOCATED
    }.saveSettings { it.accessLevel = accessLevel }

    fun setActivated() = apply {
        accessLevel = AccessLevel.ACTIVATED
    }.saveSettings { it.accessLevel = accessLevel }

    /**
     * Memory only. loadSettings uses this to restore the layer and session from the document.
     */
    fun setBackofficeLayer(layer: String?, auth: String?) {
        this.layer = layer
        this.backofficeSession = auth
    }

    /**
     * A non-null id gives USER_AUTHENTICATED and null gives ACTIVATED. This overwrites any level,
     * including NONE or ALLOCATED, and is not persisted.
     */
    fun setCurrentUser(userId: Int?) {
        accessLevel =
            if (userId != null) AccessLevel.USER_AUTHENTICATED
            else AccessLevel.ACTIVATED
        currentUserId = userId
    }

    /**
     * An inactive device, or one without an organization, throws synchronously before any Mono
     * exists. The map entry is added inside the save lambda, so it happens only when the Mono runs
     * and the settings document is found.
     */
    fun setVirtualKkmDevice(virtualKkmDevice: VirtualKkmDeviceDocument): Mono<ApplicationSettingsDocument> {
        if (virtualKkmDevice.state != DeviceStatus.ACTIVE || virtualKkmDevice.organizationId == null) {
            throw UnknownDeviceException()
        }

        return saveSettings {
            kkmDevicesByOrganization[virtualKkmDevice.organizationId!!] = virtualKkmDevice.id
        }
    }

    /**
     * Removes every organization mapped to this device id. filter builds a separate map, so the
     * removals do not change the map being iterated.
     */
    fun unsetVirtualKkmDevice(device: VirtualKkmDeviceDocument): Mono<ApplicationSettingsDocument> {
        return saveSettings {
            kkmDevicesByOrganization.filter { (_, v) -> v == device.id }.forEach { (k, _) ->
                kkmDevicesByOrganization.remove(k)
            }
        }
    }

    /**
     * Same rules as setVirtualKkmDevice, but the real device is checked through status rather than
     * state.
     */
    fun setRealKkmDevice(kkmDevice: KkmDeviceDocument): Mono<ApplicationSettingsDocument> {
        if (kkmDevice.status != DeviceStatus.ACTIVE || kkmDevice.organizationId == null) {
            throw UnknownDeviceException()
        }

        return saveSettings {
            kkmDevicesByOrganization[kkmDevice.organizationId!!] = kkmDevice.id
        }
    }

    fun unsetRealKkmDevice(kkmDevice: KkmDeviceDocument): Mono<ApplicationSettingsDocument> {
        return saveSettings {
            kkmDevicesByOrganization.filter { (_, v) -> v == kkmDevice.id }.forEach { (k, _) ->
                kkmDevicesByOrganization.remove(k)
            }
        }
    }

    /**
     * Unlike the KKM setters, this stores the device itself in the document and checks no status.
     * virtualPosDeviceId changes only when the Mono runs.
     */
    fun setVirtualPosDevice(virtualPosDevice: VirtualPosDeviceDocument): Mono<ApplicationSettingsDocument> {
        return saveSettings {
            it.virtualPosDevice = virtualPosDevice
            virtualPosDeviceId = virtualPosDevice.id
        }
    }

    fun unsetVirtualPosDevice(): Mono<ApplicationSettingsDocument> {
        return saveSettings {
            it.virtualPosDevice = null
            virtualPosDeviceId = null
        }
    }

    /**
     * currentOrderId changes in memory only when the Mono runs and the document exists. If the
     * document is missing, both the field and the document keep their old value.
     */
    fun setCurrentOrderId(orderId: String?): Mono<ApplicationSettingsDocument> {
        return saveSettings {
            currentOrderId = orderId
            it.currentOrderDocumentId = currentOrderId
        }
    }

    /**
     * Memory only. loadSettings calls this after confirming that the sale place exists.
     */
    fun setCurrentSalePlaceId(salePlaceId: Int?) {
        this.salePlaceId = salePlaceId
    }

    /**
     * Reads the stored counter, adds one and saves it. The result is padded to at least three
     * digits, so 7 becomes "007" and 1234 stays "1234". The Mono is empty if the settings document
     * is missing.
     */
    fun generateOrderNumber(): Mono<String> {
        return saveSettings { it.orderNumberCounterLastValue = it.orderNumberCounterLastValue + 1 }
            .map { it.orderNumberCounterLastValue.toString().padStart(3, '0') }
    }

    /**
     * Subscribes without waiting. The bean can be used before loading ends, so fields may still
     * hold their defaults.
     */
    @PostConstruct
    fun onApplicationStarted() = loadSettings().subscribe()

    /**
     * If the document is missing, the whole chain is empty and nothing is loaded. Later steps log
     * the backoffice URL when one can be built. They read the soldout list, whose errors are
     * logged and swallowed, and the first special set; a default special set is substituted when
     * either is empty, and that result is discarded. They also rename table order creators, count
     * table orders and orders, and pass appSettings on unchanged.
     */
    fun loadSettings(): Mono<ApplicationSettingsDocument> =
        applicationSettingsDocumentRepository.findById("applicationSettings")
            .flatMap { appSettings ->
                setBackofficeLayer(appSettings.backofficeLayer, appSettings.backofficeSession)
                // accessLevel is rebuilt from the stored user and is never taken from the stored
                // accessLevel field.
                setCurrentUser(appSettings.currentUser?.employeeId)
                currentOrderId = appSettings.currentOrderDocumentId
                salePlaceId = appSettings.salePlaceId
                activationStatus = appSettings.activationStatus
                currencyId = appSettings.currencyId
                appSettings.currencySign?.let { currencySign = it }
                // The startup time reaches the database only through the save in the sale place
                // step below.
                appSettings.startupTime = LocalDateTime.now()

                terminalId = appSettings.terminalId

                overriddenTrueApiURI = appSettings.overriddenTrueApiURI
                overriddenTrueApiRequestTimeoutMs = appSettings.overriddenTrueApiRequestTimeoutMs
                overriddenDxBxRequestTimeoutMs = appSettings.overriddenDxBxRequestTimeoutMs
                overriddenDocsInBoxURI = appSettings.overriddenDocsInBoxURI

                // This normalized value is saved together with startupTime.
                if (appSettings.courierPrinterSetting == PrinterSettings.USE_WITHOUT_PRINTING) {
                    appSettings.courierPrinterSetting = PrinterSettings.NOT_USE
                }

                // A null salePlaceId throws here and fails the chain. If the sale place is not
                // found or has a null id, the save is skipped and the chain empties. Every later
                // step, including the device mapping, then never runs.
                salePlaceDocumentRepository.findById(appSettings.salePlaceId!!)
                    .flatMap { salePlace -> Mono.justOrEmpty(salePlace.id) }
                    .doOnNext { id -> setCurrentSalePlaceId(id) }
                    .flatMap { applicationSettingsDocumentRepository.save(appSettings) }
            }
            .flatMap { appSettings ->
                Mono.justOrEmpty(layer)
                    .flatMap { Mono.justOrEmpty(backofficeUrl()) }
                    .map { url -> appSettings.also { logger.info("Backoffice URL: {}", url) } }
                    .switchIfEmpty(Mono.just(appSettings))
            }
            .flatMap { appSettings ->
                soldoutListDocumentRepository.findFirstByOrderById()
                    .doOnError { logger.error("Unable to load soldout list", it) }
                    .onErrorResume { Mono.empty() }
                    .flatMap { specialSetDocumentRepository.findAll().next() }
                    .switchIfEmpty(Mono.just(SpecialSetDocument(BigDecimal.ZERO, BonusConditionType.FULL_WRITEOFF, 0)))
                    .map { appSettings }
            }
            .flatMap { appSettings ->
                tableOrderDocumentRepository.renameCreatorUserToOpenedUser()
                    .doOnNext { logger.info("Renamed creator user to opened user: {}", it) }
                    .flatMapMany { tableOrderDocumentRepository.findAll() }
                    .flatMap { Mono.just(it) }
                    .collectList()
                    .doOnNext { logger.info("Table orders loaded: {}", it.size) }
                    .flatMap { orderDocumentV2Repository.count() }
                    .doOnNext { logger.info("Orders loaded: {}", it) }
                    .map { appSettings }
            }
            .flatMap { appSettings ->
                mono {
                    // Called only to warm the URI cache; its result is discarded. A missing online
                    // interface document logs an error but does not stop the chain.
                    getOnlineInterfaceUri()
                    appSettings
                }
            }
            .map { appSettings ->
                virtualKkmDeviceDocumentRepository
                    .findByEnabledIsTrueAndOrganizationIdIsNotNull()
                    .map { device -> device.also { kkmDevicesByOrganization[it.organizationId!!] = it.id } }
                    .subscribe()
                // Both device queries are started without waiting, so loadSettings can complete
                // before the map is filled. For an organization with both kinds of device,
                // whichever emits later wins.
                deviceDocumentRepository
                    .findByEnabledIsTrueAndOrganizationIdIsNotNull()
                    .map { device -> device.also { kkmDevicesByOrganization[it.organizationId!!] = it.id } }
                    .subscribe()
                // The settings are emitted whether or not the device queries have finished.
                appSettings
            }

    /**
     * Always re-reads the document by its fixed id, runs body synchronously on it, then saves it.
     * If the document is absent, body never runs, so in-memory changes made inside body are
     * skipped too. Nothing happens until the returned Mono is subscribed.
     */
    private fun saveSettings(body: (ApplicationSettingsDocument) -> Unit): Mono<ApplicationSettingsDocument> {
        return applicationSettingsDocumentRepository.findById("applicationSettings")
            .map { it.also(body) }
            .flatMap { applicationSettingsDocumentRepository.save(it) }
    }
}
