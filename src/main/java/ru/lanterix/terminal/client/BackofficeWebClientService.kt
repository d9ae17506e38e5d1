/*
 * Wraps the backoffice HTTP API for the terminal, building a fresh Ktor CIO client for each call
 * and exposing the results as Reactor Monos or suspend values. Most public methods first check the
 * terminal's current access level, then obtain a client and hand it to a small request object that
 * performs the actual call. Two client setups exist: internalWebClient, shared by most calls, and
 * dedicated clients for allocation, reallocation and basic-auth access. Session state lives in
 * ApplicationState: allocate stores the QRSESSIONID cookie there, and later clients read it back.
 * Requests that raise exceptions are routed through a shared response validator that receives the
 * failing request.
 */
package ru.lanterix.terminal.client

import com.fasterxml.jackson.databind.ObjectMapper

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import io.ktor.http.setCookie
import io.ktor.serialization.jackson.JacksonConverter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.reactor.mono

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.ktor.SavedCallWithLogging
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.AllocationResponse
import ru.lanterix.terminal.common.DictionaryRequest
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.OnlineOfferItem
import ru.lanterix.terminal.common.OnlineOfferPaymentStatusResponse
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedRequest
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedResponse
import ru.lanterix.terminal.common.OpenShiftsRequest
import ru.lanterix.terminal.common.OpenShiftsResponse
import ru.lanterix.terminal.common.SoldoutList
import ru.lanterix.terminal.common.SoldoutListSyncResponse
import ru.lanterix.terminal.common.TableHashResponse
import ru.lanterix.terminal.common.TerminalActivationRequest
import ru.lanterix.terminal.common.TerminalActivationResponse
import ru.lanterix.terminal.common.TerminalActivationStatusResponse
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import ru.lanterix.terminal.common.TerminalRqRequest
import ru.lanterix.terminal.common.TerminalUsersResponse
import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.lanterix.terminal.common.server.PosDeviceServerRequest
import ru.lanterix.terminal.orders.CloseShiftRequest
import ru.lanterix.terminal.orders.OpenShiftResponseItem
import ru.lanterix.terminal.orders.OrderItemsRequest
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.Preorder

/**
 * Spring service with no mutable fields of its own; every call reads backoffice URL, session and
 * access level from applicationState at the moment it runs, so changes made by allocate are seen
 * by later calls.
 */
@Service
class BackofficeWebClientService(
    val applicationState: ApplicationState,
    val objectMapper: ObjectMapper,
    val deviceInformationService: DeviceInformationService,
    val imagePathManagerService: ImagePathManagerService,
) {

    companion object {
        /**
         * Default loggerSource passed to the response validator when a caller gives none.
         */
        const val TAG = "BackofficeWebClientService"
    }

    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    /**
     * Fetches a resource with GET and decodes it as cls, then hands the decoded object to body.
     * The client is opened and closed within the coroutine, and the response bytes are read before
     * `use` closes it. Decoding and body then run on the resulting Mono. Non-2xx replies fail the
     * Mono because internalWebClient sets expectSuccess.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun <T : Any> dictionary(
        uriPath: String,
        cls: Class<T>,
        body: (T) -> Mono<T>,
    ): Mono<T> = mono(Dispatchers.IO) {
        // Each call builds and disposes its own client, so no connection pool is shared between
        // calls.
        internalWebClient().use { client ->
            val uri = "${applicationState.backofficeUrl()}$uriPath"
            val response = client.prepareGet(uri).execute()
            response.body<ByteArray>()
        }
    }.map {
        // Decoding is done here with the service's ObjectMapper rather than Ktor's content
        // negotiation, so the raw bytes are read as they arrived.
        objectMapper.readValue(it, cls)
    }.flatMap(body)

    /**
     * POST variant of dictionary: sends request as the JSON body, decodes the reply as cls, and
     * lets body map it to a different result type R.
     */
    @Suppress("RemoveExplicitTypeArguments")
    suspend fun <R, T : Any> dictionary(
        request: DictionaryRequest?,
        uriPath: String,
        cls: Class<T>,
        body: (T) -> Mono<R>,
    ): Mono<R> = mono(Dispatchers.IO) {
        internalWebClient().use { client ->
            val uri = "${applicationState.backofficeUrl()}$uriPath"
            val response = client.preparePost(uri) {
                setBody(request)
                // The JSON content type makes ContentNegotiation pick the Jackson converter
                // registered for JSON to serialize the request.
                contentType(ContentType.Application.Json)
            }.execute()
            response.body<ByteArray>()
        }
    }.map {
        objectMapper.readValue(it, cls)
    }.flatMap(body)

    /**
     * Allowed only at ALLOCATED level or higher; below that the Mono fails with
     * UnauthorizedAccessLevel without any request being sent.
     */
    suspend fun hashes(): Mono<TableHashResponse> = internalAllocated {
        mono(Dispatchers.IO) { hashesRequest() }
    }

    /**
     * Allocates the terminal on the backoffice and records the session it returns. No access-level
     * check is made here. If the backoffice URL is unknown, UnknownLayerException is thrown after
     * the client has been built. The response is decoded from its bytes into AllocationResponse.
     */
    suspend fun allocate(
        loggerSource: String = TAG,
    ): AllocationResponse {
        val client = HttpClient(CIO) {
            install(SavedCallWithLogging)
            expectSuccess = true
            setHttpResponseValidator(loggerSource)

            setDefaultHeaders()

            install(HttpTimeout, internalTimeoutConfig)

            registerConverters()

            // When a session is already stored, the Auth plugin is configured with it, so the
            // allocation request carries the existing session.
            applicationState.backofficeSession?.let { session ->
                install(Auth) {
                    backofficeSessionAuth(session)
                }
            }

            // Default in-memory cookie storage, unlike internalWebClient. Cookies set by the ping
            // reply are therefore sent with the allocation request, and it.cookies can read them
            // afterwards.
            install(HttpCookies)
        }

        val backofficeUrl = applicationState.backofficeUrl() ?: throw UnknownLayerException()

        @Suppress("RemoveExplicitTypeArguments")
        return client.use {
            // The ping must run before the allocation request; its reply is ignored except for the
            // cookies it may set.
            client.prepareGet("$backofficeUrl/ping").execute()
            val response = client.prepareGet("$backofficeUrl/allocation").execute()

            // Remember the session issued by the backoffice for later requests
            val cookie = it.cookies(backofficeUrl).find { cookie ->
                cookie.name == "QRSESSIONID"
            }

            // With no QRSESSIONID cookie the stored layer and session are left untouched, and the
            // allocation response is still returned.
            if (cookie != null) {
                applicationState.setBackofficeLayer(
                    layer = applicationState.layer,
                    auth = cookie.value
                )
            }

            // The body is read inside `use`, while the client is still open.
            objectMapper.readValue(String(response.body<ByteArray>()), AllocationResponse::class.java)
        }
    }

    /**
     * Requests a new session using basic credentials and returns the QRSESSIONID value without
     * storing it, unlike allocate. Requires ALLOCATED level and throws UnauthorizedAccessLevel
     * when the level is too low or when the reply sets no such cookie.
     */
    suspend fun reallocation(
        encodedCredentials: String
    ): String = checkAccessLevelSuspendNoMono(AccessLevel.ALLOCATED) {
        HttpClient(CIO) {
            reallocationConfig()
        }.use { client ->
            val uri = "${applicationState.backofficeUrl()!!}/allocation"
            val response = client.prepareGet(uri) {
                headers {
                    reallocationHeaders(encodedCredentials)
                }
            }.execute()

            // Reads the Set-Cookie headers of this one response directly, since this client is set
            // up by ReallocationClientConfig rather than allocate's cookie storage.
            response.setCookie().find { cookie ->
                cookie.name == "QRSESSIONID"
            }?.value ?: throw UnauthorizedAccessLevel()
        }
    }

    /**
     * The access-level gate in allocated runs when this method is called, not when the Mono is
     * subscribed. The level is judged at assembly time, and the client is built at that moment
     * too.
     */
    fun deallocate(): Mono<AllocationResponse> = allocated {
        monoWebClient().flatMap { client ->
            deallocateRequest(client)
        }
    }

    fun terminalDeactivate(): Mono<TerminalActivationResponse> = allocated {
        monoWebClient().flatMap { client ->
            terminalDeactivateRequest(client)
        }
    }

    /**
     * Failures from the activation call are replaced by the Mono that TerminalActivateErrorLambda
     * builds from the exception, so subscribers see that Mono instead of the raw error.
     */
    fun terminalActivate(
        terminalActivationRequest: TerminalActivationRequest,
    ): Mono<TerminalActivationResponse> = allocated {
        monoWebClient().flatMap { client ->
            terminalActivateRequest(terminalActivationRequest, client)
        }.onErrorResume { e ->
            terminalActivateFallback(e)
        }
    }

    fun deleteVirtualKkmDevice(
        device: VirtualDeviceItem,
    ): Mono<VirtualDeviceItem> = allocated {
        monoWebClient().flatMap { client ->
            deleteVirtualKkmDeviceRequest(device, client)
        }
    }

    fun deleteVirtualPosDevice(
        device: VirtualDeviceItem,
    ): Mono<VirtualDeviceItem> = allocated {
        monoWebClient().flatMap { client ->
            deleteVirtualPosDeviceRequest(device, client)
        }
    }

    /**
     * From here on, device and shift operations require USER_AUTHENTICATED; below that level the
     * returned Mono fails with UnauthorizedAccessLevel.
     */
    fun addVirtualKkmDevice(
        request: AddVirtualDeviceRequest,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            addVirtualKkmDeviceRequest(request, client)
        }
    }

    /**
     * Overload taking a VirtualDeviceItem and organization id; the TerminalDevice overload below
     * returns a different response type and uses a different request object.
     */
    fun activateRealKkmDevice(
        device: VirtualDeviceItem,
        organizationId: Int,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            activateRealKkmDeviceRequest(device, organizationId, client)
        }
    }

    fun activateRealKkmDevice(
        terminalDevice: TerminalDevice,
    ): Mono<TerminalDeviceActivationResponse> = userAuthenticated {
        monoWebClient().flatMap { client ->
            activateRealKkmDeviceTerminalRequest(terminalDevice, client)
        }
    }

    fun deactivateVirtualKkmDevice(
        device: VirtualDeviceItem,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            deactivateVirtualKkmDeviceRequest(device, client)
        }
    }

    fun activateRealPosDevice(
        request: PosDeviceServerRequest,
    ): Mono<TerminalDeviceActivationResponse> = userAuthenticated {
        monoWebClient().flatMap { client ->
            activateRealPosDeviceRequest(request, client)
        }
    }

    fun deactivateRealPosDevice(
        request: PosDeviceServerRequest,
    ): Mono<TerminalDeviceActivationResponse> = userAuthenticated {
        monoWebClient().flatMap { client ->
            deactivateRealPosDeviceRequest(request, client)
        }
    }

    fun closeShift(
        closeShiftRequest: CloseShiftRequest
    ): Mono<OpenShiftResponseItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            closeShiftRequestCall(closeShiftRequest, client)
        }
    }

    fun openShifts(
        openShiftsRequest: OpenShiftsRequest
    ): Mono<OpenShiftsResponse> = userAuthenticated {
        monoWebClient().flatMap { client ->
            openShiftsRequestCall(openShiftsRequest, client)
        }
    }

    fun addVirtualPosDevice(
        request: AddVirtualDeviceRequest,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            addVirtualPosDeviceRequest(request, client)
        }
    }

    fun activateVirtualPosDevice(
        device: VirtualDeviceItem,
        organizationId: Int,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            activateVirtualPosDeviceRequest(device, organizationId, client)
        }
    }

    fun deactivateVirtualPosDevice(
        device: VirtualDeviceItem,
    ): Mono<VirtualDeviceItem> = userAuthenticated {
        monoWebClient().flatMap { client ->
            deactivateVirtualPosDeviceRequest(device, client)
        }
    }

    fun cancelOrderItems(
        orderItemsRequest: OrderItemsRequest
    ): Mono<OrderItemsRequest> = userAuthenticated {
        monoWebClient().flatMap { client ->
            cancelOrderItemsRequest(orderItemsRequest, client)
        }
    }

    fun deactivateDevice(
        terminalDevice: TerminalDevice,
    ): Mono<TerminalDeviceActivationResponse> = userAuthenticated {
        monoWebClient().flatMap { client ->
            deactivateDeviceRequest(terminalDevice, client)
        }
    }

    /**
     * Requires ACTIVATED level; the result is a bare ResponseEntity with no body type.
     */
    fun updateTerminalHardware(
        terminalRqRequest: TerminalRqRequest
    ): Mono<ResponseEntity<Void>> = activated {
        monoWebClient().flatMap { client ->
            updateTerminalHardwareRequest(terminalRqRequest, client)
        }
    }

    /**
     * Downloads image bytes at ALLOCATED level. The URI is chosen in this order: the explicit
     * imageUrl, then imagePathManagerService.imageMap[imageId], then a fixed image-proxy template.
     * For example, imageId 7 with no URL and no map entry uses the template with the backoffice
     * URL and "/image/7". The backoffice URL is required even when imageUrl is given, and a null
     * URL throws.
     */
    suspend fun getImage(
        imageId: Int,
        imageUrl: String? = null,
    ): ByteArray = checkAccessLevelSuspendNoMono(AccessLevel.ALLOCATED) {
        webClient().use { client ->
            val backofficeUrl = applicationState.backofficeUrl()!!
            val uri = imageUrl ?: imagePathManagerService.imageMap[imageId] ?: "https://imageproxy.backoffice.example/150/$backofficeUrl/image/$imageId"
            val imageResponse = client.prepareGet(uri) {
                // Overrides the client-wide timeout for this request with imageTimeoutConfig,
                // since image downloads use response timeouts rather than the request timeout.
                timeout {
                    timeoutConfig(imageTimeoutConfig)
                }
                accept(ContentType.Image.PNG)
            }.execute()
            imageResponse.body<ByteArray>()
        }
    }

    /**
     * Unlike the surrounding sync methods, syncOrder passes through no access-level check. The
     * backoffice URL is read when the client Mono emits, so a null URL fails the Mono instead of
     * throwing to the caller.
     */
    fun syncOrder(
        order: OrderV2
    ): Mono<Boolean> = monoWebClient().flatMap { client ->
        val backofficeUrl = applicationState.backofficeUrl()!!
        // The order sync runs as a coroutine on the IO dispatcher and emits its Boolean result.
        mono(Dispatchers.IO) {
            syncOrderRequest(client, backofficeUrl, order)
        }
    }

    fun syncEncashment(
        encashment: Encashment
    ): Mono<Encashment> = activated {
        monoWebClient().flatMap { client ->
            syncEncashmentRequest(encashment, client)
        }
    }

    fun syncPreorder(
        preorder: Preorder
    ): Mono<Boolean> = activated {
        monoWebClient().flatMap { client ->
            syncPreorderRequest(preorder, client)
        }
    }

    fun getTerminalActivationStatus(): Mono<TerminalActivationStatusResponse> = activated {
        monoWebClient().flatMap { client ->
            terminalActivationStatusRequest(client)
        }
    }

    fun getTerminalUserById(userId: Int): Mono<TerminalUsersResponse> = allocated {
        monoWebClient().flatMap { client ->
            terminalUserByIdRequest(userId, client)
        }
    }

    fun syncSoldoutItems(
        soldoutList: SoldoutList
    ): Mono<SoldoutListSyncResponse> = activated {
        monoWebClient().flatMap { client ->
            syncSoldoutItemsRequest(soldoutList, client)
        }
    }

    fun getOnlineOfferPaymentStatus(
        refId: String
    ): Mono<OnlineOfferPaymentStatusResponse> = activated {
        monoWebClient().flatMap { client ->
            onlineOfferPaymentStatusRequest(refId, client)
        }
    }

    /**
     * Mono.defer postpones building the client and the request until subscription, so each
     * resubscription, for example a retry, builds a fresh client. Errors are handed to
     * DeclinedOffersConflictMapper.
     */
    fun syncDeclinedOnlineOffers(
        offer: OnlineOfferItem
    ): Mono<Boolean> = activated {
        Mono.defer {
            monoWebClient().flatMap { client ->
                syncDeclinedOnlineOffersRequest(offer, client)
            }.onErrorResume { e ->
                syncDeclinedOnlineOffersFallback(e)
            }
        }
    }

    /**
     * Same deferral as syncDeclinedOnlineOffers; errors go through the fallback defined at the end
     * of the class, which may complete empty.
     */
    fun syncAcceptedOnlineOffers(
        onlineOfferSyncAcceptedRequest: OnlineOfferSyncAcceptedRequest
    ): Mono<OnlineOfferSyncAcceptedResponse> = activated {
        Mono.defer {
            monoWebClient().flatMap { client ->
                syncAcceptedOnlineOffersRequest(onlineOfferSyncAcceptedRequest, client)
            }.onErrorResume { e ->
                syncAcceptedOnlineOffersFallback(e)
            }
        }
    }

    /**
     * Gate shared by the non-suspending wrappers. Access levels are compared by their order
     * values. For example, a current order of 1 against a required order of 2 fails with
     * UnauthorizedAccessLevel, while equal or higher orders run body. Body is invoked eagerly, not
     * deferred to subscription.
     */
    fun <T> checkAccessLevel(accessLevel: AccessLevel, body: () -> Mono<T>): Mono<T> {
        return if (applicationState.accessLevel.order < accessLevel.order) {
            Mono.error(UnauthorizedAccessLevel())
        } else {
            body()
        }
    }

    /**
     * Suspending form of checkAccessLevel. The body runs inside coroutineScope, so any coroutines
     * it launches complete before this returns.
     */
    suspend fun <T> checkAccessLevelSuspend(accessLevel: AccessLevel, body: suspend () -> Mono<T>): Mono<T> {
        if (applicationState.accessLevel.order < accessLevel.order) {
            return Mono.error(UnauthorizedAccessLevel())
        } else {
            return coroutineScope {
                body()
            }
        }
    }

    /**
     * Variant for plain suspend results: a too-low access level is thrown as
     * UnauthorizedAccessLevel instead of being wrapped in a failed Mono.
     */
    suspend fun <T> checkAccessLevelSuspendNoMono(
        accessLevel: AccessLevel,
        body: suspend () -> T
    ) : T {
        if (applicationState.accessLevel.order < accessLevel.order) {
            throw UnauthorizedAccessLevel()
        } else {
            return body()
        }
    }

    /**
     * Requires ACTIVATED; allocated requires ALLOCATED and userAuthenticated requires
     * USER_AUTHENTICATED, all through checkAccessLevel.
     */
    fun <T> activated(body: () -> Mono<T>): Mono<T> {
        return checkAccessLevel(AccessLevel.ACTIVATED, body)
    }

    fun <T> allocated(body: () -> Mono<T>): Mono<T> {
        return checkAccessLevel(AccessLevel.ALLOCATED, body)
    }

    /**
     * Private suspending counterpart of allocated, used by hashes.
     */
    private suspend fun <T> internalAllocated(body: suspend () -> Mono<T>): Mono<T> {
        return checkAccessLevelSuspend(AccessLevel.ALLOCATED, body)
    }

    fun <T> userAuthenticated(body: () -> Mono<T>): Mono<T> {
        return checkAccessLevel(AccessLevel.USER_AUTHENTICATED, body)
    }

    /**
     * Mono.just evaluates internalWebClient immediately, so the client is created when this is
     * called, not on subscription, and every subscription shares that one instance.
     */
    fun monoWebClient(): Mono<HttpClient> = Mono.just(internalWebClient())

    fun webClient(): HttpClient = internalWebClient()

    /**
     * Builds a client for the online interface with credentials from ApplicationState. A null
     * credential string makes webClientBasicAuthConfig throw NullPointerException.
     */
    suspend fun webClientBasicAuthOnlineInterface(loggerSource: String): HttpClient {
        val encodedCredentials = applicationState.getOnlineInterfaceEncodedCredentials()

        return HttpClient(CIO) {
            webClientBasicAuthConfig(loggerSource, encodedCredentials)
        }
    }

    /**
     * Client used by most calls. With expectSuccess, non-2xx responses raise exceptions, which
     * reach setHttpResponseValidator with the request attached. Unlike allocate, it installs no
     * Auth plugin and adds cookie handling only when a backoffice session exists, using the
     * storage from CookieStorageConfig.
     */
    internal fun internalWebClient(
        loggerSource: String = TAG,
    ): HttpClient {
        return HttpClient(CIO) {
            install(SavedCallWithLogging)
            expectSuccess = true
            setHttpResponseValidator(loggerSource)

            setDefaultHeaders()

            install(HttpTimeout, internalTimeoutConfig)

            registerConverters()

            if (applicationState.backofficeSession != null) {
                install(HttpCookies) {
                    cookieSessionConfig()
                }
            }
        }
    }

    /**
     * Both JSON and text/plain payloads go through Jackson, so a plain-text response is also
     * parsed as JSON when a typed body is requested.
     */
    internal fun HttpClientConfig<out HttpClientEngineConfig>.registerConverters() {
        install(ContentNegotiation) {
            register(ContentType.Application.Json, JacksonConverter(objectMapper, true))
            register(ContentType.Text.Plain, JacksonConverter(objectMapper, true))
        }
    }

    /**
     * DefaultHeaders is applied to the headers of every request made by the client through
     * defaultRequest.
     */
    internal fun HttpClientConfig<out HttpClientEngineConfig>.setDefaultHeaders() {
        defaultRequest {
            headers {
                DefaultHeaders(this@BackofficeWebClientService)(this)
            }
        }
    }

    /**
     * Exceptions during response handling, including those produced by expectSuccess, are passed
     * along with the request to ResponseExceptionHandler, which is tagged with loggerSource.
     */
    internal fun HttpClientConfig<out HttpClientEngineConfig>.setHttpResponseValidator(
        loggerSource: String
    ) {
        HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, request ->
                responseValidation(loggerSource, cause, request)
            }
        }
    }

    /**
     * Request timeout setting for the whole client; image downloads replace it per request with
     * imageTimeoutConfig.
     */
    private val internalTimeoutConfig = RequestTimeoutConfig
    private val imageTimeoutConfig = ResponseTimeoutConfig

    /**
     * Applies a timeout configuration function to the per-request timeout block it is called on.
     */
    private fun HttpTimeout.HttpTimeoutCapabilityConfiguration.timeoutConfig(
        config: (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit
    ) = config(this)

    private suspend fun responseValidation(loggerSource: String, cause: Throwable, request: HttpRequest) =
        ResponseExceptionHandler(this, loggerSource)(cause, request)

    /**
     * Cookie storage for internalWebClient comes from CookieStorageConfig, which receives this
     * service.
     */
    private fun HttpCookies.Config.cookieSessionConfig() = CookieStorageConfig(this@BackofficeWebClientService)(this)

    /**
     * Configures the Auth plugin from the stored session string; used only by allocate.
     */
    private fun Auth.backofficeSessionAuth(session: String) = AllocateAuthLambda(this@BackofficeWebClientService, session)(this)

    private fun HttpClientConfig<CIOEngineConfig>.reallocationConfig() = ReallocationClientConfig(this@BackofficeWebClientService)(this)

    private fun HeadersBuilder.reallocationHeaders(encodedCredentials: String) = AuthorizationHeaders(encodedCredentials)(this)

    /**
     * The !! turns a missing credential string into a NullPointerException while the client is
     * being configured.
     */
    private fun HttpClientConfig<CIOEngineConfig>.webClientBasicAuthConfig(loggerSource: String, encodedCredentials: String?) =
        WebClientBasicAuthConfig(this@BackofficeWebClientService, loggerSource, encodedCredentials!!)(this)

    /**
     * Runs HashesFetch in the coroutine scope provided by the mono block in hashes.
     */
    private suspend fun CoroutineScope.hashesRequest() = HashesFetch(this@BackofficeWebClientService)(this)

    private fun deallocateRequest(client: HttpClient) = Deallocation(this)(client)

    private fun terminalDeactivateRequest(client: HttpClient) = TerminalDeactivateCall(this)(client)

    private fun terminalActivateRequest(request: TerminalActivationRequest, client: HttpClient) =
        TerminalActivateLambda(this, request)(client)

    /**
     * Returns the Mono built from the exception directly; it becomes the replacement sequence in
     * terminalActivate's onErrorResume.
     */
    private fun terminalActivateFallback(e: Throwable) = TerminalActivateErrorLambda(e)

    private fun deleteVirtualKkmDeviceRequest(device: VirtualDeviceItem, client: HttpClient) =
        DeleteVirtualKkmDeviceLambda(this, device)(client)

    private fun deleteVirtualPosDeviceRequest(device: VirtualDeviceItem, client: HttpClient) =
        DeleteVirtualPosDeviceLambda(this, device)(client)

    private fun addVirtualKkmDeviceRequest(request: AddVirtualDeviceRequest, client: HttpClient) =
        AddVirtualKkmDeviceLambda(this, request)(client)

    private fun activateRealKkmDeviceRequest(device: VirtualDeviceItem, organizationId: Int, client: HttpClient) =
        ActivateVirtualKkmDeviceLambda(this, device, organizationId)(client)

    private fun activateRealKkmDeviceTerminalRequest(terminalDevice: TerminalDevice, client: HttpClient) =
        ActivateDeviceLambda(this, terminalDevice)(client)

    private fun deactivateVirtualKkmDeviceRequest(device: VirtualDeviceItem, client: HttpClient) =
        VirtualKkmDeactivation(this, device)(client)

    private fun activateRealPosDeviceRequest(request: PosDeviceServerRequest, client: HttpClient) =
        ActivateRealPosDeviceLambda(this, request)(client)

    private fun deactivateRealPosDeviceRequest(request: PosDeviceServerRequest, client: HttpClient) =
        DeactivateRealPosDeviceCallback(this, request)(client)

    private fun closeShiftRequestCall(request: CloseShiftRequest, client: HttpClient) =
        CloseShiftClientLambda(this, request)(client)

    /**
     * The Mono for open shifts comes from OpenShiftsMono, applied to the client like the other
     * request objects.
     */
    private fun openShiftsRequestCall(request: OpenShiftsRequest, client: HttpClient) = OpenShiftsMono(this, request)(client)

    private fun addVirtualPosDeviceRequest(request: AddVirtualDeviceRequest, client: HttpClient) =
        AddVirtualPosDeviceLambda(this, request)(client)

    private fun activateVirtualPosDeviceRequest(device: VirtualDeviceItem, organizationId: Int, client: HttpClient) =
        ActivateVirtualPosDeviceLambda(this, device, organizationId)(client)

    private fun deactivateVirtualPosDeviceRequest(device: VirtualDeviceItem, client: HttpClient) =
        VirtualPosDeactivation(this, device)(client)

    private fun cancelOrderItemsRequest(request: OrderItemsRequest, client: HttpClient) =
        CancelOrderItemsClientLambda(this, request)(client)

    private fun deactivateDeviceRequest(terminalDevice: TerminalDevice, client: HttpClient) =
        DeactivateDeviceCallback(this, terminalDevice)(client)

    private fun updateTerminalHardwareRequest(request: TerminalRqRequest, client: HttpClient) =
        UpdateTerminalHardwareCall(this, request)(client)

    private fun syncEncashmentRequest(encashment: Encashment, client: HttpClient) = EncashmentSyncCall(this, encashment)(client)

    /**
     * The backoffice URL is read before the coroutine starts; a null value throws inside the
     * flatMap that calls this and surfaces as a Mono error. The call inside mono is the
     * three-argument overload, not this method.
     */
    private fun syncPreorderRequest(preorder: Preorder, client: HttpClient): Mono<Boolean> {
        val backofficeUrl = applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) { syncPreorderRequest(client, backofficeUrl, preorder) }
    }

    private fun terminalActivationStatusRequest(client: HttpClient) = TerminalActivationStatusFetcher(this)(client)

    private fun terminalUserByIdRequest(userId: Int, client: HttpClient) = TerminalUserByIdFetcher(this, userId)(client)

    private fun syncSoldoutItemsRequest(soldoutList: SoldoutList, client: HttpClient) =
        SyncSoldoutItemsLambda(this, soldoutList)(client)

    private fun onlineOfferPaymentStatusRequest(refId: String, client: HttpClient) =
        OnlineOfferPaymentStatusFetcher(this, refId)(client)

    private fun syncDeclinedOnlineOffersRequest(offer: OnlineOfferItem, client: HttpClient) =
        DeclinedOffersSyncCall(this, offer)(client)

    /**
     * The returned Mono replaces the error in syncDeclinedOnlineOffers's onErrorResume.
     */
    private fun syncDeclinedOnlineOffersFallback(e: Throwable) = DeclinedOffersConflictMapper(e)

    private fun syncAcceptedOnlineOffersRequest(request: OnlineOfferSyncAcceptedRequest, client: HttpClient) =
        SyncAcceptedOnlineOffersLambda(this, request)(client)

    // The same 409 mapping as for declined offers.
    private fun syncAcceptedOnlineOffersFallback(e: Throwable) =
        DeclinedOffersConflictMapper(e).then(Mono.empty<OnlineOfferSyncAcceptedResponse>())
}
