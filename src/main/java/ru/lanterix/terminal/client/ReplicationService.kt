/*
 * Runs long-lived coroutine loops that send locally stored records still marked NEW (preorders,
 * orders, shifts, encashments, declined offers) to the backoffice, and that poll activation
 * status, table hashes and hardware information. It also pulls dictionaries from the backoffice
 * into local repositories. Dictionary pulls are gated per table: hashTable holds the hash
 * currently reported for a table, committedTable the hash last recorded as replicated,
 * needReplicateTable compares the two and replicateTableDone saves and commits the current one.
 * replicateAllTables runs replicateFirstTables and then replicateCommonTables, blocking, while the
 * loops are started once from init when the bean is built.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime
import java.util.Base64
import java.util.HashMap
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.reactor.awaitSingleOrNull
import kotlinx.coroutines.reactor.mono
import kotlinx.coroutines.withContext

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.http.HttpMethod
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Service
import org.springframework.web.reactive.function.BodyInserters

import reactor.core.Disposable
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.nomenclature.NomenclatureHandler
import ru.lanterix.terminal.client.api.support.SupportService
import ru.lanterix.terminal.client.api.virtualKkm.VirtualKkmDeviceRepositoryWrapper
import ru.lanterix.terminal.client.api.virtualPos.VirtualPosDeviceRepositoryWrapper
import ru.lanterix.terminal.client.database.*
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CancellationReasonDocumentRepository
import ru.lanterix.terminal.client.database.ComboDocumentRepository
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.client.database.CurrencyDocumentRepository
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.DishGroupDocumentRepository
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.EncashmentDocumentRepository
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository
import ru.lanterix.terminal.client.database.FixedMarkupDocumentRepository
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.MenuDocumentRepository
import ru.lanterix.terminal.client.database.ModifierDocumentRepository
import ru.lanterix.terminal.client.database.ModifierGroupDocumentRepository
import ru.lanterix.terminal.client.database.ModifierLinkDocumentRepository
import ru.lanterix.terminal.client.database.OnlineInterfaceDocumentRepository
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository
import ru.lanterix.terminal.client.database.ScheduledDiscountDocumentRepository
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.SoldoutListDocumentRepository
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.SysExtrasDocumentRepository
import ru.lanterix.terminal.client.database.TableHashDocument
import ru.lanterix.terminal.client.database.TableHashDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository
import ru.lanterix.terminal.client.database.TagDocumentRepository
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.client.marking.TrueApiService
import ru.lanterix.terminal.client.versioning.TerminalVersionService
import ru.lanterix.terminal.common.*
import ru.lanterix.terminal.common.CancellationReasonItem
import ru.lanterix.terminal.common.CancellationReasonResponse
import ru.lanterix.terminal.common.CookingPlaceItemResponse
import ru.lanterix.terminal.common.CurrencyResponse
import ru.lanterix.terminal.common.DictionaryRequest
import ru.lanterix.terminal.common.DiscountsResponse
import ru.lanterix.terminal.common.DiscountsScheduledResponse
import ru.lanterix.terminal.common.MenuResponseList
import ru.lanterix.terminal.common.ModifierLinksResponse
import ru.lanterix.terminal.common.NomenclatureItemsResponse
import ru.lanterix.terminal.common.OfferResponse
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.OnlineInterfaceResponse
import ru.lanterix.terminal.common.OrganizationsResponse
import ru.lanterix.terminal.common.PaymentTypesResponse
import ru.lanterix.terminal.common.SalePlacesResponse
import ru.lanterix.terminal.common.SoldoutListResponse
import ru.lanterix.terminal.common.SyncOnlineOffersRequest
import ru.lanterix.terminal.common.SysExtrasItem
import ru.lanterix.terminal.common.TableHashResponse
import ru.lanterix.terminal.common.TableSchemeResponse
import ru.lanterix.terminal.common.TagResponse
import ru.lanterix.terminal.common.TemplateResponse
import ru.lanterix.terminal.common.TerminalUsersResponse
import ru.lanterix.terminal.common.VirtualDevicesResponse
import ru.lanterix.terminal.common.WlPreorderStatus

/**
 * A Spring service whose constructor takes every repository and client the sync steps need. Many
 * members are internal rather than private because the step objects built with `this`
 * (PreorderSync, EncashmentSyncLoop and the like) are given the service itself. Constructing an
 * instance starts all background loops, and the hash maps live in the companion, so every instance
 * shares them.
 */
@Service
class ReplicationService(
    val backofficeWebClientService: BackofficeWebClientService,
    internal val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val tableHashDocumentRepository: TableHashDocumentRepository,
    internal val orderDocumentV2Repository: OrderDocumentV2Repository,
    internal val tableOrderDocumentRepository: TableOrderDocumentRepository,
    internal val encashmentDocumentRepository: EncashmentDocumentRepository,
    internal val applicationState: ApplicationState,
    internal val shiftDocumentRepository: ShiftDocumentRepository,
    internal val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    internal val realKkmDeviceDocumentRepository: KkmDeviceDocumentRepository,
    internal val cookingPlaceDocumentRepository: CookingPlaceDocumentRepository,
    internal val dishDocumentRepository: DishDocumentRepository,
    internal val dishGroupDocumentRepository: DishGroupDocumentRepository,
    internal val virtualKkmRepository: VirtualKkmDeviceRepositoryWrapper,
    internal val virtualPosRepository: VirtualPosDeviceRepositoryWrapper,
    internal val paymentTypeDocumentRepository: PaymentTypeDocumentRepository,
    internal val terminalUserDocumentRepository: TerminalUserDocumentRepository,
    internal val modifierLinkDocumentRepository: ModifierLinkDocumentRepository,
    internal val comboDocumentRepository: ComboDocumentRepository,
    internal val specialSetDocumentRepository: SpecialSetDocumentRepository,
    internal val tagDocumentRepository: TagDocumentRepository,
    internal val tableSchemeDocumentRepository: TableSchemeDocumentRepository,
    internal val salePlaceDocumentRepository: SalePlaceDocumentRepository,
    internal val cancellationReasonDocumentRepository: CancellationReasonDocumentRepository,
    internal val fixedDiscountDocumentRepository: FixedDiscountDocumentRepository,
    internal val fixedMarkupDocumentRepository: FixedMarkupDocumentRepository,
    internal val scheduledDiscountDocumentRepository: ScheduledDiscountDocumentRepository,
    internal val modifierDocumentRepository: ModifierDocumentRepository,
    internal val modifierGroupDocumentRepository: ModifierGroupDocumentRepository,
    internal val organizationDocumentRepository: OrganizationDocumentRepository,
    internal val preorderInfoDocumentRepository: PreorderInfoDocumentRepository,
    internal val soldoutListDocumentRepository: SoldoutListDocumentRepository,
    internal val currencyDocumentRepository: CurrencyDocumentRepository,
    internal val onlineOfferDocumentRepository: OnlineOfferDocumentRepository,
    internal val onlineStoreWebClientService: OnlineStoreWebClientService,
    internal val sysExtrasDocumentRepository: SysExtrasDocumentRepository,
    internal val onlineInterfaceDocumentRepository: OnlineInterfaceDocumentRepository,
    internal val templateDocumentRepository: TemplateDocumentRepository,
    internal val imageDocumentRepository: ImageDocumentRepository,
    internal val menuDocumentRepository: MenuDocumentRepository,
    private val terminalVersionService: TerminalVersionService,
    internal val deviceInformationService: DeviceInformationService,
    internal val supportService: SupportService,
    internal val nomenclatureHandler: NomenclatureHandler,
    internal val trueApiService: TrueApiService
) {
    // 5 000 ms. syncPreorders uses it both as the pause between passes and as the poll interval
    // while the access level is too low.
    internal val SYNC_PREORDER_DELAY_MS: Long = 1000L * 5

    // 10 000 ms, used by syncOrders both between passes and while waiting for access.
    internal val SYNC_ORDER_DELAY_MS: Long = 1000L * 10

    // 10 000 ms; not read in this class body.
    internal val SYNC_OPEN_SHIFTS_DELAY_MS: Long = 1000L * 10

    internal val SYNC_CLOSE_SHIFTS_DELAY_MS: Long = 1000L * 10

    // 60 000 ms, one minute; not read in this class body.
    internal val SYNC_SYNC_ENCASHMENTS_DELAY_MS: Long = 1000L * 60

    // 5 000 ms between activation-status requests; the wait comes before each request, so the
    // first one goes out five seconds after start.
    internal val SYNC_TERMINAL_ACTIVATION_STATUS_DELAY_MS: Long = 1000L * 5

    // 1000 × 60 × 60 × 12 = 43 200 000 ms, twelve hours. It is both the gap between reports and
    // the retry step while the access level is too low.
    internal val SYNC_TERMINAL_HARDWARE_INFORMATION_TO_BACKOFFICE_DELAY_MS: Long = 1000L * 60 * 60 * 12
    internal val SYNC_DECLINED_OFFERS_DELAY_MS: Long = 1000L * 5

    // 2 000 ms between successful hash polls; a failed poll waits 10 000 ms instead.
    internal val SYNC_TABLE_HASHES_DELAY_MS: Long = 2000L

    // 1000 × 60 × 60 × 6 = 21 600 000 ms, six hours; not read in this class body.
    internal val SYNC_HOST_TRUE_API_DELAY_MS: Long = 1000L * 60 * 60 * 6

    // 1000 × 60 × 2 = 120 000 ms, two minutes; not read in this class body.
    internal val SYNC_HOST_TRUE_API_DELAY_MS_ERROR: Long = 1000L * 60 * 2

    // 1000 × 60 × 5 = 300 000 ms, five minutes; not read in this class body.
    internal val SYNC_FOR_NEW_ATTEMPT_DELAY_MS: Long = 1000L * 60 * 5

    // Named after the runtime class's simple name, so a subclass or proxy would log under its own
    // name.
    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    // Property initializers and init blocks run in declaration order, so this block must stay
    // below log and the delay constants. The loops it launches may read those values at once.
    init {
        log.warn("----------Running replication service sync jobs----------")

        // Each call launches its loop and returns at once; the returned Job is dropped, so nothing
        // in this class cancels the ten loops started here.
        syncPreorders()
        syncOrders()
        syncOpenShifts()
        syncCloseShifts()
        syncEncashments()
        syncTerminalActivationStatus()
        syncDeclinedOffers()
        syncTerminalHardwareInformationToBackoffice()
        syncTableHashes()
        syncTrueApiHost()
    }

    // Strips the client API version prefix and then one leading slash. If clientApiVersion were
    // "/v1", "/v1/tags" becomes "/tags" and then "tags", and dictionaryRequest builds
    // "/dictionaries/tags". A path that does not start with the version only loses its leading
    // slash.
    fun unversionedUriPath(path: String): String {
        var uriPath = path
        val clientApiVersion = applicationState.clientApiVersion
        if (uriPath.startsWith(clientApiVersion)) {
            uriPath = uriPath.substring(clientApiVersion.length)
        }
        return uriPath.removePrefix("/")
    }

    // Returns an empty Mono when needReplicateTable finds nothing changed; callers turn that into
    // an empty default response with switchIfEmpty. body runs with the decoded response as
    // receiver and is noinline because it is handed on as a value to dictionary.
    suspend inline fun <reified T : Any> dictionaryRequest(
        uriPath: String, cls: Class<T>, tables: List<String>, accessLevel: AccessLevel,
        noinline body: T.() -> Mono<T>
    ): Mono<T> {
        // The hash check is inside the access-level block, so it runs only there; callers pick the
        // level, and the overloads without one use ALLOCATED.
        return backofficeWebClientService.checkAccessLevelSuspend(accessLevel) {
            // As the dictionary helpers beside this class do: nothing is asked while every table
            // still has its committed hash.
            if (!needReplicateTable(tables)) Mono.empty()
            else backofficeWebClientService.dictionary("/dictionaries/${unversionedUriPath(uriPath)}", cls) { it.body() }
        }
    }

    // Sends an explicit DictionaryRequest and skips needReplicateTable entirely. The body may map
    // the response to a different type R, unlike the other helpers, whose body returns T.
    private suspend inline fun <reified R, reified T : Any> dictionaryRequestSkippingCheckHash(
        request: DictionaryRequest, uriPath: String, cls: Class<T>, table: String, accessLevel: AccessLevel,
        noinline body: T.() -> Mono<R>
    ): Mono<R> {
        return backofficeWebClientService.checkAccessLevelSuspend(accessLevel) {
            backofficeWebClientService.dictionary(request, "/dictionaries/${unversionedUriPath(uriPath)}", cls) { it.body() }
        }
    }

    // Wraps the single table name in a list so the same hash check covers one-table dictionaries.
    private suspend inline fun <reified T : Any> dictionaryRequest(
        uriPath: String, cls: Class<T>, table: String, accessLevel: AccessLevel,
        noinline body: T.() -> Mono<T>
    ): Mono<T> {
        return dictionaryRequest(uriPath, cls, listOf(table), accessLevel, body)
    }

    // Public single-table form with ALLOCATED as the fixed level; syncTags, syncSalePlaces and
    // syncCancellationReasons go through it.
    suspend inline fun <reified T : Any> dictionaryRequest(
        uriPath: String, cls: Class<T>, table: String,
        noinline body: T.() -> Mono<T>
    ): Mono<T> {
        return dictionaryRequest(uriPath, cls, listOf(table), AccessLevel.ALLOCATED, body)
    }

    // Multi-table form at ALLOCATED; the fetch happens when any listed table has a new or missing
    // committed hash.
    suspend inline fun <reified T : Any> dictionaryRequestTables(
        uriPath: String, cls: Class<T>, tables: List<String>,
        noinline body: T.() -> Mono<T>
    ): Mono<T> {
        return dictionaryRequest(uriPath, cls, tables, AccessLevel.ALLOCATED, body)
    }

    // Below ALLOCATED, filter turns the Mono empty, so TableHashesLoader is never invoked and the
    // result is empty. Otherwise the loaded response also passes through HashTableUpdater before
    // it is returned.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun tableHashes(): Mono<TableHashResponse> {
        return Mono.just(applicationState.accessLevel >= AccessLevel.ALLOCATED).filter { it }
            .flatMap(TableHashesLoader(this))
            .doOnNext(HashTableUpdater)
    }

    // Polls table hashes forever: it waits in one-second steps until the terminal is allocated and
    // device information is present, then loads hashes and sleeps 2 s.
    private fun syncTableHashes() {
        CoroutineScope(CoroutineName("syncTableHashes")).launch {
            withContext(Dispatchers.Default) {
                while (true) {
                    // Ждем нужное состояние, чтобы вызовы были
                    while (applicationState.accessLevel < AccessLevel.ALLOCATED || !isActive || !isDeviceInformationLegit())
                        delay(1000)

                    try {
                        // The emitted value is discarded; only the side effects in tableHashes
                        // matter here.
                        tableHashes().awaitFirstOrNull()

                        delay(SYNC_TABLE_HASHES_DELAY_MS)
                    } catch (ex: Exception) {
                        // Any failure, including one thrown by the delay above, backs off ten
                        // seconds and returns to the wait loop.
                        delay(10_000L)
                    }
                }
            }
        }
    }

    // Only ACTIVATED and USER_AUTHENTICATED send anything; every other level yields an empty Mono,
    // so callers need no level check of their own.
    internal suspend fun terminalHardwareInformationToBackoffice(): Mono<ResponseEntity<Void>> {
        when (applicationState.accessLevel) {
            AccessLevel.ACTIVATED, AccessLevel.USER_AUTHENTICATED -> return terminalVersionService.versions().flatMap(HardwareInformationToBackoffice(this))

            else -> return Mono.empty()
        }
    }

    // True once appVersion holds non-whitespace text. The table-hash and hardware loops wait on
    // it.
    internal fun isDeviceInformationLegit() = deviceInformationService.appVersion.isNotBlank()

    // Sends one report as soon as device information is ready, without waiting on the access
    // level, then repeats every twelve hours. No try/catch wraps these calls, so an error from a
    // report ends this coroutine.
    private fun syncTerminalHardwareInformationToBackoffice(): Job =
        CoroutineScope(CoroutineName("syncTerminalHardwareInformationToBackoffice")).launch {
            withContext(Dispatchers.Default) {
                while (!isActive || !isDeviceInformationLegit()) {
                    delay(1000)
                }

                // If the level is then neither ACTIVATED nor USER_AUTHENTICATED, the call
                // completes empty and nothing is sent.
                terminalHardwareInformationToBackoffice().awaitFirstOrNull()

                while (true) {
                    delay(SYNC_TERMINAL_HARDWARE_INFORMATION_TO_BACKOFFICE_DELAY_MS)

                    // While the level is below ALLOCATED, the check repeats only every twelve
                    // hours, so a report can lag that long after access returns.
                    while (
                        applicationState.accessLevel < AccessLevel.ALLOCATED
                        || !isActive
                        || !isDeviceInformationLegit()
                    ) {
                        delay(SYNC_TERMINAL_HARDWARE_INFORMATION_TO_BACKOFFICE_DELAY_MS)
                    }

                    terminalHardwareInformationToBackoffice().awaitFirstOrNull()

                }
            }
        }

    // Chains the backoffice status into ActivationStatusToSettings and then
    // ActivationStatusToApplicationState. doOnError passes any error to
    // ActivationStatusErrorHandler but does not swallow it, so the caller still sees it.
    internal suspend fun terminalActivationStatus(): Mono<ApplicationState> {
        when (applicationState.accessLevel) {
            AccessLevel.ACTIVATED, AccessLevel.USER_AUTHENTICATED -> return backofficeWebClientService.getTerminalActivationStatus()
                .flatMap(ActivationStatusToSettings(this))
                .map(ActivationStatusToApplicationState(this))
                .doOnError(ActivationStatusErrorHandler(this))

            else -> return Mono.empty()
        }
    }

    // Asks every five seconds. There is no level check in the loop because
    // terminalActivationStatus returns empty outside the two levels it serves.
    private fun syncTerminalActivationStatus(): Job =
        CoroutineScope(CoroutineName("syncTerminalActivationStatus")).launch {
            withContext(Dispatchers.Default) {
                while (true) {
                    delay(SYNC_TERMINAL_ACTIVATION_STATUS_DELAY_MS)

                    try {
                        terminalActivationStatus().awaitFirstOrNull()
                    } catch (ex: Exception) {
                        // Logged errors do not stop the loop; the next request follows after the
                        // usual delay.
                        jobExceptionLogger(ex, "syncTerminalActivationStatus")
                    }
                }
            }
        }

    // Selects offers whose status is CANCELED, whose cancellation is not yet accepted and whose
    // replication status is still NEW. Each one goes through DeclinedOfferSync, and flatMap lets
    // several of them run at once.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun declinedOffers(): Flux<OnlineOfferDocument> {
        val findDeclined = onlineOfferDocumentRepository.findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
            OfferStatus.CANCELED,
            ReplicationStatus.NEW
        )
        return findDeclined.flatMap(DeclinedOfferSync(this))
    }

    // The loop body is syncDeclinedOffersLoop; this only gives it a named scope.
    private fun syncDeclinedOffers(): Job = CoroutineScope(CoroutineName("syncDeclinedOffers")).launch {
        syncDeclinedOffersLoop()
    }

    // The query sorts by local print date, but flatMap subscribes to several PreorderSync calls at
    // once, so their completion order is not bound to that sort.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun preorders(): Flux<ReplicationSyncResult> = preorderInfoDocumentRepository.findByReplicationStatusOrderByLocalPrintDateAsc(
        ReplicationStatus.NEW
    ).flatMap(PreorderSync(this))

    // Pushes NEW preorders every five seconds once the terminal is allocated. The completion hook
    // logs DONE on normal end, or ERROR with the exception class when the job fails or is
    // cancelled.
    private fun syncPreorders(): Job = CoroutineScope(CoroutineName("syncPreorders")).launch {
        coroutineContext.job.invokeOnCompletion { ex ->
            log.warn("syncPreorders".uppercase() + if (ex == null) " DONE " else " ERROR ${ex::class.java}")
        }
        withContext(Dispatchers.Default) {
            while (true) {
                delay(SYNC_PREORDER_DELAY_MS)

                while (applicationState.accessLevel < AccessLevel.ALLOCATED || !isActive)
                    delay(SYNC_PREORDER_DELAY_MS)

                // The flag is read once here. When it is false, delay(Long.MAX_VALUE) parks the
                // coroutine for good, and a later change of the flag does not wake it.
                if (!applicationState.wlCrmPreorderAvailable)
                    delay(Long.MAX_VALUE)

                try {
                    // count() drains the Flux so every preorder is processed; the count itself is
                    // discarded.
                    preorders().count().awaitSingleOrNull()
                } catch (ex: Exception) {
                    jobExceptionLogger(ex, "syncPreorders")
                }

            }
        }
    }

    // Picks orders still NEW that are not removed, and sends each through TableOrderSync.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun orders(): Flux<ReplicationSyncResult> = orderDocumentV2Repository.findByReplicationStatusAndRemovedFalse(ReplicationStatus.NEW)
        .flatMap(TableOrderSync(this))

    // Same shape as syncPreorders at a ten-second period, without the preorder-availability gate.
    private fun syncOrders(): Job = CoroutineScope(CoroutineName("syncOrders")).launch {
        coroutineContext.job.invokeOnCompletion { ex ->
            log.warn("syncOrders".uppercase() + if (ex == null) " DONE " else " ERROR ${ex::class.java}")
        }
        withContext(Dispatchers.Default) {
            while (true) {
                delay(SYNC_ORDER_DELAY_MS)

                while (
                    applicationState.accessLevel < AccessLevel.ALLOCATED || !isActive
                )
                    delay(SYNC_ORDER_DELAY_MS)

                try {
                    orders().count().awaitSingleOrNull()
                } catch (ex: Exception) {
                    jobExceptionLogger(ex, "syncOrders")
                }
            }
        }
    }

    // Soldout lists need ACTIVATED; the two table names are passed so the helper can check both
    // hashes.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncSoldoutLists() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        syncSoldoutListsDictionary(listOf("soldoutlist", "soldoutlist_storeitem"), "/v1/soldout", SoldoutListResponse::class.java, this)
    }

    // Replaces the single sys-extras document: delete everything, then save the one received item.
    // The trailing then(Mono.just(true)) emits true even when the hash check skipped the request.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncSysExtras() = dictionaryRequest(
        "/v1/sysExtras", SysExtrasItem::class.java, "sys_extras", AccessLevel.ACTIVATED
    ) {
        sysExtrasDocumentRepository.deleteAll().then(
            sysExtrasDocumentRepository.save(SysExtrasDocument(this))
        ).then(Mono.just(this))
    }.then(Mono.just(true))

    // Both branches clear the repository first, so an empty item list from the backoffice wipes
    // local cooking places. With three items: delete all, save three, then emit the response.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncCookingPlaces() = dictionaryRequest(
        "/v1/cookingPlaces",
        CookingPlaceItemResponse::class.java, "wh_cookingplace", AccessLevel.ACTIVATED
    ) {
        if (items.isEmpty()) {
            cookingPlaceDocumentRepository.deleteAll().then(Mono.defer { Mono.just(this) })
        } else cookingPlaceDocumentRepository.deleteAll().then(Mono.defer {
            // Inside Mono.defer the documents are built only after deleteAll has completed.
            cookingPlaceDocumentRepository.saveAll(items.map { CookingPlaceDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(CookingPlaceItemResponse(emptyList())))

    // Same replace-all pattern for online interfaces, keyed on the "onlineinterface" hash.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncOnlineInterfaces() = dictionaryRequest(
        "/v1/onlineInterfaces",
        OnlineInterfaceResponse::class.java, "onlineinterface", AccessLevel.ACTIVATED
    ) {
        if (items.isEmpty()) {
            onlineInterfaceDocumentRepository.deleteAll().then(Mono.just(this))
        } else onlineInterfaceDocumentRepository.deleteAll().then(Mono.defer {
            onlineInterfaceDocumentRepository.saveAll(items.map { OnlineInterfaceDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(OnlineInterfaceResponse(emptyList())))

    // Payment types are handled by the helper; the list holds the single table whose hash is
    // checked.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncPaymentTypes() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        syncPaymentTypesDictionaryRequest(this, listOf("payment_type"), "/v1/paymentTypes", PaymentTypesResponse::class.java, this)
    }

    // Users and their rights links share one request, so a change in either table refetches both.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncTerminalUsers() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        syncTerminalUsersDictionary(this, listOf("sys_user", "sys_right_link"), "/v1/terminalUsers", TerminalUsersResponse::class.java)
    }.switchIfEmpty(Mono.just(TerminalUsersResponse(emptyList())))

    // Dishes and categories come from the nomenclature items endpoint at ACTIVATED, keyed on the
    // "storeitem" hash.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncDishesAndDishCategories() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        dishesDictionaryRequest(listOf("storeitem"), "/v1/nomenclature/items", NomenclatureItemsResponse::class.java, this)
    }

    // Runs at ALLOCATED. "modifieritem" has no hash of its own: getTableHash and getCommittedHash
    // map it to "storeitem", so modifiers refetch whenever dishes do.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncModifiers() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ALLOCATED) {
        syncModifiersDictionaryRequest("/v1/nomenclature/modifiers", NomenclatureItemsResponse::class.java, listOf("modifieritem"), this)
    }

    // An empty result, skipped or failed, becomes a response with no devices.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncVirtualKkmDevices() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        virtualKkmDevicesDictionaryRequest(listOf("front_virtual_kkm_terminal"), "/v1/devices/virtualKkm", VirtualDevicesResponse::class.java, this)
    }.switchIfEmpty(Mono.just(VirtualDevicesResponse(emptyList())))

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncVirtualPosDevices() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        virtualPosDevicesDictionaryRequest(listOf("front_virtual_pos_terminal"), "/v1/devices/virtualPos", VirtualDevicesResponse::class.java, this)
    }.switchIfEmpty(Mono.just(VirtualDevicesResponse(emptyList())))

    // Either link table changing triggers the fetch, and the whole link set is then replaced.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncModifierLinks() = dictionaryRequest(
        "/v1/nomenclature/modifierLinks", ModifierLinksResponse::class.java,
        listOf("wh_modifier_link", "wh_modifier_sale_link"), AccessLevel.ACTIVATED
    ) {
        if (items.isEmpty()) {
            modifierLinkDocumentRepository.deleteAll().then(Mono.just(this))
        } else modifierLinkDocumentRepository.deleteAll().then(Mono.defer {
            modifierLinkDocumentRepository.saveAll(items.map { ModifierLinkDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(ModifierLinksResponse(emptyList())))

    // Six tables gate one request; a change in any of them refetches all special sets.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncSpecialSets() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ALLOCATED) {
        syncSpecialSetsDictionaryRequestTables(
            listOf(
                "specialset", "specialset_wh_saleplace", "specialset_set_dishcategory", "specialset_set_storeitemtag",
                "specialset_set_dish", "specialset_set_group"
            ), "/v1/offers/specialSet", OfferResponse::class.java, this
        )
    }

    // Five tables gate the combo request. A skipped request yields an empty OfferResponse.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncCombos() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ALLOCATED) {
        syncCombosDictionaryRequestTables(
            listOf("combo", "combo_wh_saleplace", "combo_set_storeitemtag", "combo_set_dish", "combo_set_dishcategory"),
            "/v1/offers/combo", OfferResponse::class.java, this
        )
    }.switchIfEmpty(Mono.just(OfferResponse(emptyList())))

    // Uses the overload without a level, so it needs only ALLOCATED.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncTags() = dictionaryRequest("/v1/tags", TagResponse::class.java, "storeitemtag") {
        if (items.isEmpty()) {
            tagDocumentRepository.deleteAll().then(Mono.defer { Mono.just(this) })
        } else tagDocumentRepository.deleteAll().then(Mono.defer {
            tagDocumentRepository.saveAll(items.map { TagDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(TagResponse(mutableListOf())))

    // Table schemes are keyed on "front_tablescheme" and are also part of replicateFirstTables.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncTableSchemas() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ALLOCATED) {
        tableSchemasDictionaryRequest(listOf("front_tablescheme"), "/v1/tableSchemas", TableSchemeResponse::class.java)
    }.switchIfEmpty(Mono.just(TableSchemeResponse(mutableListOf())))

    // Sale places use the ALLOCATED overload and the same delete-then-save pattern.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncSalePlaces() = dictionaryRequest("/v1/salePlaces", SalePlacesResponse::class.java, "wh_saleplace") {
        if (items.isEmpty()) {
            salePlaceDocumentRepository.deleteAll().then(Mono.defer { Mono.just(this) })
        } else salePlaceDocumentRepository.deleteAll().then(Mono.defer {
            salePlaceDocumentRepository.saveAll(items.map { SalePlaceDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(SalePlacesResponse(emptyList())))

    // Upserts each received reason one by one and never deletes, so reasons the backoffice no
    // longer sends stay in local storage.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncCancellationReasons() = dictionaryRequest(
        "/v1/cancellationReasons",
        CancellationReasonResponse::class.java, "dict_order_discard_reason"
    ) {
        Flux.fromIterable(items).flatMap { reason ->
            mergeRepositoryDocuments(reason)
        }.then(Mono.just(this))
    }.switchIfEmpty(Mono.just(CancellationReasonResponse(emptyList())))

    // The document found by id is discarded by map: whether found or not, a fresh document built
    // from the item is saved under the item's id.
    internal fun mergeRepositoryDocuments(cancellationReasonItem: CancellationReasonItem): Mono<CancellationReasonDocument> =
        cancellationReasonDocumentRepository.findById(
            cancellationReasonItem.id
        ).switchIfEmpty(Mono.just(CancellationReasonDocument(cancellationReasonItem))).map {
            CancellationReasonDocument(cancellationReasonItem)
        }.flatMap { cancellationReasonDocumentRepository.save(it) }

    // NEW encashments pass through EncashmentSyncer and then EncashmentSaverAfterSync.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun encashments(): Flux<EncashmentDocument> = encashmentDocumentRepository.findByReplicationStatus(ReplicationStatus.NEW)
        .flatMap(EncashmentSyncer(this))
        .flatMap(EncashmentSaverAfterSync(this))

    // The loop itself is EncashmentSyncLoop, which receives the service.
    private fun syncEncashments(): Job = CoroutineScope(CoroutineName("syncEncashments")).launch {
        EncashmentSyncLoop(this@ReplicationService).run()
    }

    // Collects every pending OPEN shift into one list ordered by create time, and passes the whole
    // list to OpenShiftsChain. The empty-list filter means the chain is not invoked when nothing
    // is pending.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun openShifts(): Flux<ShiftDocument> = shiftDocumentRepository.findByReplicationStatusAndActionTypeOrderByCreateTime(
        ReplicationStatus.NEW,
        ShiftActionType.OPEN
    ).collectList().filter(List<ShiftDocument>::isNotEmpty).flatMapMany(OpenShiftsChain(this))

    // SyncOpenShiftsJob is invoked as a function inside this scope.
    private fun syncOpenShifts(): Job = CoroutineScope(CoroutineName("syncOpenShifts")).launch {
        SyncOpenShiftsJob(this@ReplicationService)()
    }

    // Unlike opening, each CLOSE shift goes on its own through three stages: fill in the shift id,
    // send the request, then mark it synced. flatMap can interleave documents.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    internal suspend fun closeShifts(): Flux<ShiftDocument> = shiftDocumentRepository.findByReplicationStatusAndActionTypeOrderByCreateTime(
        ReplicationStatus.NEW,
        ShiftActionType.CLOSE
    ).flatMap(CloseShiftsFillShiftId(this))
        .flatMap(CloseShiftsSendRequest(this))
        .flatMap(CloseShiftsMarkSynced(this))

    // SyncCloseShiftsLoop runs the periodic loop for closeShifts.
    private fun syncCloseShifts(): Job = CoroutineScope(CoroutineName("syncCloseShifts")).launch {
        SyncCloseShiftsLoop(this@ReplicationService).run()
    }

    // Clears and refills fixed discounts when either the discount-program or the customer-group
    // hash changed.
    suspend fun syncFixedDiscounts() = dictionaryRequestTables(
        "/v1/fixedDiscounts", DiscountsResponse::class.java,
        listOf("crm_discountprogram", "crm_customergroup")
    ) {
        fixedDiscountDocumentRepository.deleteAll().then(
            fixedDiscountDocumentRepository.saveAll(items.map { FixedDiscountDocument(it) }).then()
        ).then(Mono.just(this))
    }.switchIfEmpty(Mono.just(DiscountsResponse(emptyList())))

    // Fixed markups go into their own repository, though the response type is the same
    // DiscountsResponse.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncFixedMarkups() = dictionaryRequest("/v1/fixedMarkups", DiscountsResponse::class.java, "crm_fixedmarkup") {
        fixedMarkupDocumentRepository.deleteAll().then(
            fixedMarkupDocumentRepository.saveAll(items.map { FixedMarkupDocument(it) }).then()
        ).then(Mono.just(this))
    }.switchIfEmpty(Mono.just(DiscountsResponse(emptyList())))

    // The table key "crm_discountprogram.scheduled" is used only as a hash-table key;
    // replicateTableDone commits it only when hashTable holds exactly that key.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncScheduledDiscounts() = dictionaryRequest(
        "/v1/scheduledDiscounts",
        DiscountsScheduledResponse::class.java, "crm_discountprogram.scheduled"
    ) {
        scheduledDiscountDocumentRepository.deleteAll().then(
            scheduledDiscountDocumentRepository.saveAll(items.map { ScheduledDiscountDocument(it) }).then()
        ).then(Mono.just(this))
    }.switchIfEmpty(Mono.just(DiscountsScheduledResponse(emptyList())))

    // Returns as soon as it has subscribed; the returned Disposable is the only handle, and the
    // caller does not wait for the result. The request lists the refIds of offers whose WL
    // preorder status is NEW and whose offer status is not CLOSED, and an empty list is sent too.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncOnlineOffers(): Disposable = onlineOfferDocumentRepository.findAllByWlPreOrderStatusAndOfferStatusIsNot(
        WlPreorderStatus.NEW,
        OfferStatus.CLOSED
    ).map {
        it.refId
    }.collectList().map { offers ->
        SyncOnlineOffersRequest(onlineOfferRefIdsInNewStatus = offers)
    }.flatMap(SyncOnlineOffersMonoFactory(this))
        .flatMap(SyncOnlineOffersPairMapper)
        .flatMap(SyncOnlineOffersCleanup(this))
        .switchIfEmpty(Mono.just(0 to 0))
        .doOnSuccess(SyncOnlineOffersLogResult(this))
        .subscribe()

    // Organizations need only ALLOCATED and are keyed on "company_business".
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncOrganizations() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ALLOCATED) {
        syncOrganizationsDictionaryRequest(this, listOf("company_business"), "/v1/organizations", OrganizationsResponse::class.java, this)
    }

    // Currencies check the "payment_type" hash, the same key syncPaymentTypes uses, so a
    // payment-type change refetches both.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncCurrencies() = dictionaryRequest("/v1/currencies", CurrencyResponse::class.java, "payment_type", AccessLevel.ACTIVATED) {
        if (items.isEmpty()) {
            currencyDocumentRepository.deleteAll().then(Mono.defer { Mono.just(this) })
        } else currencyDocumentRepository.deleteAll().then(Mono.defer {
            currencyDocumentRepository.saveAll(items.map { CurrencyDocument(it) })
                .then(Mono.just(this))
        })
    }.switchIfEmpty(Mono.just(CurrencyResponse(emptyList())))

    // Templates are keyed on "identity_layer" at ACTIVATED.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncTemplate() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        dictionaryRequestForTemplate(this, listOf("identity_layer"), "/v1/templates", TemplateResponse::class.java, this)
    }

    // SyncMenuRequest is built and invoked at once; "pricelist" is its gating table.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun syncMenu() = backofficeWebClientService.checkAccessLevelSuspend(AccessLevel.ACTIVATED) {
        SyncMenuRequest(this, listOf("pricelist"), "/v1/menus", MenuResponseList::class.java, this)()
    }

    // The True API host loop is syncTrueApiHostLoop, run in a named scope.
    private fun syncTrueApiHost(): Job = CoroutineScope(CoroutineName("syncHostTrueApi")).launch {
        syncTrueApiHostLoop()
    }

    // Forgetting the committed hash makes needReplicateTable treat the table as a first load on
    // its next check. For modifiers, the key to remove is "storeitem", because getCommittedHash
    // maps "modifieritem" to it.
    fun replicateTable(table: String) {
        committedTable.remove(table)
    }

    // Sale places first, then table schemes. doOnSuccess also fires when nothing was fetched, and
    // then it re-saves the unchanged hash.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun replicateFirstTables() = syncSalePlaces().doOnSuccess {
        replicateTableDone(listOf("wh_saleplace"))
    }
        .then(syncTableSchemas().doOnSuccess {
            replicateTableDone(listOf("front_tablescheme"))
        })

    // Every syncX() in this chain is called while the chain is assembled, in argument order;
    // then() only sequences subscription to the returned Monos. Dishes and modifiers have no
    // onErrorResume, so an error in either ends the whole chain. Every later step turns an error
    // into empty completion, and doOnSuccess then still runs replicateTableDone, which commits the
    // current hash even for a failed fetch.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun replicateCommonTables() = Mono.just(true).then(syncDishesAndDishCategories())
        .then(syncModifiers())
        .then(syncModifierLinks().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("wh_modifier_link", "wh_modifier_sale_link")) })
        .then(syncFixedDiscounts().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("crm_discountprogram", "crm_customergroup")) })
        .then(syncFixedMarkups().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("crm_fixedmarkup")) })
        .then(syncScheduledDiscounts().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("crm_discountprogram.scheduled")) })
        .then(syncOrganizations().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("company_business")) })
        .then(
            syncCancellationReasons().onErrorResume { Mono.empty() }
                .doOnSuccess { replicateTableDone(listOf("dict_order_discard_reason")) }
        ).then(syncTags().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("storeitemtag")) })
        .then(syncCombos().onErrorResume { Mono.empty() }
            .doOnSuccess {
                replicateTableDone(
                    listOf("combo", "combo_wh_saleplace", "combo_set_storeitemtag", "combo_set_dish", "combo_set_dishcategory")
                )
            })
        .then(syncSpecialSets().onErrorResume { Mono.empty() }
            .doOnSuccess {
                replicateTableDone(
                    listOf(
                        "specialset", "specialset_wh_saleplace", "specialset_set_dishcategory",
                        "specialset_set_storeitemtag", "specialset_set_dish", "specialset_set_group"
                    )
                )
            })
        .then(
            syncVirtualPosDevices().onErrorResume { Mono.empty() }
                .doOnSuccess { replicateTableDone(listOf("front_virtual_pos_terminal")) }
        ).then(syncVirtualKkmDevices().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("front_virtual_kkm_terminal")) })
        .then(syncTerminalUsers().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("sys_user", "sys_right_link")) })
        .then(syncPaymentTypes().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("payment_type")) })
        .then(
            syncCookingPlaces().onErrorResume { Mono.empty() }
                .doOnSuccess { replicateTableDone(listOf("wh_cookingplace")) }
        )
        .then(
            syncOnlineInterfaces().onErrorResume { Mono.empty() }
                .doOnSuccess { replicateTableDone(listOf("onlineinterface")) }
        )
        .then(syncSoldoutLists().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("soldoutlist", "soldoutlist_storeitem")) })
        .then(syncCurrencies().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("payment_type")) }).then(mono {
            // Reads the promotion-percent hash and currency info from nomenclatureHandler, logs
            // both, and emits the hash to ApplicationSettings; the tryEmit result is ignored.
            val syncCurrencies = async {
                val currencyPromotionPercentHash = nomenclatureHandler.currencyPromotionPercentHash
                val currencyInfo = nomenclatureHandler.currencyInfo
                log.warn("currencyPromotionPercentHash = $currencyPromotionPercentHash")
                log.warn("currencyInfo = $currencyInfo")

                ApplicationSettings.currencyPromotionPercentHash.tryEmit(currencyPromotionPercentHash)
            }
            // Runs beside the block above inside the same mono scope.
            val syncCurrencyRates = async {
                nomenclatureHandler.syncCurrencyRates()
            }

            // Waits for both. If one fails, awaitAll throws, the sibling is cancelled and the
            // error flows into the chain, where nothing after this point resumes it.
            awaitAll(syncCurrencies, syncCurrencyRates)

        }).then(mono { replicateCommonTables36() })
        .then(syncMenu().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("pricelist")) })
        .then(mono { replicateCommonTables39() })
        .then(
            if (applicationState.wlCrmPreorderAvailable) {
                // The availability flag is read at assembly time, not when this step is reached.
                mono {
                    // Every async here is awaited at once, so cancelling all online preorders
                    // strictly finishes before availability is switched back on.
                    val resultDelete = async {
                        supportService.onlinePreorderCancelAll()
                    }
                    resultDelete.await()
                    val result = async {
                        supportService.onlinePreorderAvailable(true)
                    }
                    result.await()
                }
            } else Mono.just(true)
        )
        .then(syncSysExtras().onErrorResume { Mono.empty() }
            .doOnSuccess { replicateTableDone(listOf("sys_extras")) })


    // Runs each pending-record pass once, in order: open shifts, preorders, orders, close shifts.
    // blockLast blocks the calling thread and rethrows the first error, so later passes are
    // skipped after a failure.
    suspend fun forceReplication() {
        openShifts().blockLast()
        preorders().blockLast()
        orders().blockLast()
        closeShifts().blockLast()
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun replicateAllTables() {
        // Returns at ALLOCATED and below, so a full pull needs a higher level even though some
        // individual syncs accept ALLOCATED.
        if (applicationState.accessLevel <= AccessLevel.ALLOCATED) return

        // block() waits for the first tables to finish before the common chain is assembled and
        // run.
        replicateFirstTables().block()
        replicateCommonTables().block()
    }

    // Checks every table without stopping early, so each changed table gets its own log line. For
    // tables [a, b] where a's committed hash equals its current one and b has none, it logs b as a
    // first load and returns true.
    fun needReplicateTable(tables: List<String>): Boolean {
        var needReplicate = false
        for (table in tables) {
            val committedHash = getCommittedHash(table)
            if (committedHash == null) {
                log.warn("Первая загрузка изменений для таблицы: $table")
            } else {
                // A committed hash with no current hash counts as changed, because null differs
                // from the stored string.
                if (committedHash == getTableHash(table)) continue
                log.warn("Загрузка новых изменений для таблицы: $table (${getCommittedHash(table)} -> ${getTableHash(table)})")
            }
            needReplicate = true
        }
        return needReplicate
    }

    // Commits only tables present in hashTable; the check uses the raw key, so "modifieritem" is
    // skipped unless hashTable holds that exact key.
    fun replicateTableDone(tables: List<String>) {
        tables.forEach { table ->
            if (hashTable.containsKey(table)) {
                // The stored document found here is discarded; map always builds a fresh one.
                tableHashDocumentRepository.findById(table)
                    .switchIfEmpty(Mono.just(TableHashDocument(table)))
                    .map { item ->
                        TableHashDocument(table).apply {
                            // The hash is read when the map step runs, so if hashTable changed
                            // since the fetch, the newer hash is committed.
                            hash = getTableHash(table)
                        }
                    }.flatMap {
                        tableHashDocumentRepository.save(it)
                    }
                    // committedTable and syncTimeTable change only after the save completes,
                    // so they can lag behind the return of replicateTableDone.
                    .subscribe(ReplicationServiceReplicateTableDoneCommit(table))
            }
        }
    }

    // "modifieritem" shares its hash with "storeitem"
    @PublishedApi
    internal fun getTableHash(tableName: String) =
        if (tableName == "modifieritem") hashTable["storeitem"] else hashTable[tableName]

    // Mirrors getTableHash's mapping, so both sides of the comparison for "modifieritem" use the
    // "storeitem" entry.
    @PublishedApi
    internal fun getCommittedHash(tableName: String) =
        if (tableName == "modifieritem") committedTable["storeitem"] else committedTable[tableName]

    // Returns the shared companion map itself, so callers see later updates and can modify it.
    fun syncTimeTables(): HashMap<String, LocalDateTime> = syncTimeTable

    // Encodes "login:password" in Base64, the HTTP Basic credential format, then hands the token
    // to ReconnectSessionStep together with the stored settings document. If no
    // "applicationSettings" document exists, the result is empty and the step never runs.
    fun reconnect(login: String, password: String): Mono<ApplicationSettingsDocument> =
        Base64.getEncoder().encodeToString("$login:$password".encodeToByteArray()).let { token ->
            applicationSettingsDocumentRepository.findById("applicationSettings").flatMap(ReconnectSessionStep(this, token))
        }

    // A CommonException, either direct or as the immediate cause, is logged as one line with its
    // message and toMap body. Anything else is logged with its full stack trace.
    internal fun jobExceptionLogger(ex: Exception, jobName: String) {
        if (ex !is CommonException && ex.cause !is CommonException) {
            log.error(ex.stackTraceToString())
        } else {
            val commonException = ex as? CommonException ?: ex.cause as? CommonException
            log.error(
                "Error job $jobName. Message: ${ex.message}. Body: ${commonException?.toMap()}"
            )
        }
    }

    // The error must be an Exception, or the cast fails. The reason is the CommonException reason
    // or else the class name, and the detail is its toMap text or else the exception message.
    internal fun toReplicationSyncResult(error: Throwable, entityId: String) = (error as Exception).let { ex ->
        ReplicationSyncResult(entityId, true, ExceptionInfo(
            (ex as? CommonException)?.reason ?: ex.javaClass.name,
            (ex as? CommonException)?.toMap()?.toString() ?: ex.message
        ))
    }

    // Companion-held maps, so every instance and every loop reads and writes the same entries.
    companion object {
        /**
         * The current hash per table name, read by getTableHash and replicateTableDone.
         */
        val hashTable = HashMap<String, String>()
        /**
         * The hash last committed per table after a successful save; replicateTable removes
         * entries to force a refetch.
         */
        val committedTable = HashMap<String, String>()
        /**
         * Per-table sync times, exposed through syncTimeTables.
         */
        val syncTimeTable = HashMap<String, LocalDateTime>()
    }
}
