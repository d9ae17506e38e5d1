/*
 * Checks product marking codes against a remote marking API and keeps, for each organization, a
 * stored TrueApiDocument listing that API's hosts and whether each is healthy, frozen or in
 * accident. loadTrueApiHost fills those documents: it asks the CDN info endpoint for hosts, probes
 * each through checkHostHealth and saves the sorted list, or records an accident through
 * handleAccident. checkMarking first looks for the same code in open table orders, then finds the
 * organization's KKM serial number and calls getMarkingCodeResponse, which walks the stored hosts,
 * freezes failing ones for 15 minutes, refreshes the host list once when none answers, and turns
 * failures into exception types. A successful reply becomes a MarkingAvailableMode in
 * processMarkingCodeResponse, where a null reasonUnavailable means the code passed every check,
 * and getTrueApiDelay reports how old the oldest stored host list is.
 */
package ru.lanterix.terminal.client.marking

import com.fasterxml.jackson.databind.ObjectMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.reactor.awaitSingle
import kotlinx.coroutines.reactor.awaitSingleOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.WebClientUtils
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TrueApiDocument
import ru.lanterix.terminal.client.database.TrueApiDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.ReasonUnavailableType
import ru.lanterix.terminal.orders.OrderStatus

/**
 * Keeps no mutable state of its own: host health, freeze times and accident reasons all live in
 * each organization's TrueApiDocument, which several methods load, change in place and save again.
 */
@Service
class TrueApiService(
    private val objectMapper: ObjectMapper,
    private val trueApiDocumentRepository: TrueApiDocumentRepository,
    private val organizationDocumentRepository: OrganizationDocumentRepository,
    private val applicationState: ApplicationState,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val realKkmDeviceDocumentRepository: KkmDeviceDocumentRepository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val webClientUtils: WebClientUtils
) {
    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    /**
     * Rebuilds the host list of every organization that has a marking API key. Organizations are
     * handled one after another, and an exception from the CDN request is not caught here, so it
     * stops the organizations that follow.
     */
    suspend fun loadTrueApiHost() {
        // The repository query only guarantees a non-null chestnyZnak, so this filter drops
        // entries whose apiKey is null; the !! uses in the loop below depend on it.
        val organizationList =
            organizationDocumentRepository.findByChestnyZnakIsNotNull()
                .collectList().awaitSingle().filter { it.chestnyZnak?.apiKey != null }
        // Having no configured key is treated as an error and not as a silent no-op, so callers
        // must expect this exception.
        if (organizationList.isEmpty()) throw TrueApiUnknownException(
            HttpStatusCode.BadRequest, "listOrganizationDocumentApiKeyIsNotNull isEmpty"
        )
        organizationList.forEach {
            val response = getTrueApiCDN(it.chestnyZnak!!.apiKey!!)
            processCDNResponse(response, it.chestnyZnak!!.apiKey!!, it.id)
        }
    }

    /**
     * Returns the createTime of the organization's stored document, or a time 361 minutes before
     * now when none exists, so a missing document always counts as older than any document
     * refreshed in the last 361 minutes.
     */
    private suspend fun getLastTrueApiDocumentCreateTime(organizationId: Int): LocalDateTime {
        return trueApiDocumentRepository.findByOrganizationId(organizationId)
            .switchIfEmpty(
                handleMissingTrueApiDocument()
            )
            .flatMap {
                Mono.just(it!!.createTime)
            }
            .awaitSingle()
    }

    /**
     * Builds an unsaved placeholder with organizationId 0. Because switchIfEmpty receives this
     * Mono as an argument, LocalDateTime.now() is evaluated on every lookup, even when a stored
     * document is found.
     */
    private fun handleMissingTrueApiDocument(): Mono<TrueApiDocument> {
        val localDateTime = LocalDateTime.now().minusMinutes(360 + 1L)
        val trueApiDocument = TrueApiDocument(
            organizationId = 0, createTime = localDateTime, reasonAccident = null
        )
        return Mono.just(trueApiDocument)
    }

    /**
     * Sends one GET to the CDN info endpoint with the API key header and parses the body as
     * TrueApiCdnResponse. The HTTP status is not checked; timeouts and parse errors propagate to
     * the caller. A new client is created on every call with the configured timeout.
     */
    private suspend fun getTrueApiCDN(apiKey: String): TrueApiCdnResponse {
        val webClient: HttpClient = webClientUtils.createWebClient(trueApiRequestTimeoutMs)
        val url = trueApiUri + TRUE_API_CDN_URL
        val request = HttpRequestBuilder()
        request.url(url)
        request.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        request.header(TRUE_API_HEADER_API_KEY, apiKey)
        request.method = HttpMethod.Get

        val response = webClient.request(request)
        val responseString = response.bodyAsText()
        return objectMapper.readValue(responseString, TrueApiCdnResponse::class.java)
    }

    /**
     * Dispatches on the code field inside the CDN body, not on the HTTP status: 203 records an
     * accident, 0 probes and stores every host, and any other value is only logged, leaving the
     * stored document unchanged.
     */
    private suspend fun processCDNResponse(
        response: TrueApiCdnResponse,
        trueApiKey: String,
        organizationId: Int
    ) {

        if (response.code == 203)
            handleAccident(organizationId, response.description)
        else
            if (response.code == 0) {
                val newHostList = mutableListOf<TrueApiHost>()
                for (it in response.hosts) {
                    // A failing probe does not abort the loop; the host is stored as frozen
                    // instead, so the saved list always holds one entry per host returned by the
                    // CDN.
                    try {
                        val checkHost = checkHostHealth(it.host, trueApiKey)
                        newHostList.add(checkHost)
                    } catch (e: java.lang.Exception) {
                        // A timeout is recorded with latency 1501, response code 408, isAccident
                        // false and a freeze that ends 15 minutes from now.
                        if (e is HttpRequestTimeoutException) {
                            val currentTime = LocalDateTime.now()
                            val host = TrueApiHost(
                                it.host, 1501,
                                true, "HttpRequestTimeoutException",
                                HttpStatusCode.RequestTimeout.value, currentTime.plusMinutes(15L), false
                            )
                            newHostList.add(host)
                        } else {
                            val currentTime = LocalDateTime.now()
                            val host = TrueApiHost(
                                it.host, 99999,
                                true, "BadRequest",
                                HttpStatusCode.BadRequest.value, currentTime.plusMinutes(15L), false
                            )
                            newHostList.add(host)
                        }
                    }
                }
                // Saved even when the CDN returned no hosts, which leaves the organization with an
                // empty host list.
                saveTrueApiDocument(organizationId, newHostList)
            } else log.error("Unexpected response code: ${response.code}")
    }

    /**
     * Stores the accident reason and resets createTime to now, creating the document if needed. An
     * existing document keeps its hosts untouched, and the fresh createTime makes getTrueApiDelay
     * treat it as recently refreshed.
     */
    private suspend fun handleAccident(organizationId: Int, reasonAccident: String?) {
        val trueApiDocument: TrueApiDocument? =
            trueApiDocumentRepository.findByOrganizationId(organizationId = organizationId)
                .awaitSingleOrNull()

        val resultDocumentTrueApiDocument: TrueApiDocument
        if (trueApiDocument != null) {
            trueApiDocument.apply {
                this.reasonAccident = reasonAccident
                createTime = LocalDateTime.now()
            }
            resultDocumentTrueApiDocument = trueApiDocument
        } else {
            resultDocumentTrueApiDocument = TrueApiDocument(
                organizationId = organizationId,
                createTime = LocalDateTime.now(),
                reasonAccident = reasonAccident
            )
        }
        trueApiDocumentRepository.save(resultDocumentTrueApiDocument).awaitSingle()
    }

    /**
     * Probes one host's health endpoint and returns a TrueApiHost. 200 yields a healthy host, 203
     * a host with isAccident set, 429 or 5xx a frozen host once the retry limit is reached, and
     * any other status throws. A network exception from the request is not caught here and reaches
     * the caller.
     */
    private suspend fun checkHostHealth(
        host: String,
        apiKey: String,
        maxRetries: Int = 2
    ): TrueApiHost {
        // Latency is measured from before the first attempt, so it includes every retry and the 20
        // ms pauses between them.
        val startResponseTime = System.currentTimeMillis()
        val url = host + TRUE_API_HOST_HEALTH_URL
        var requestCount = 0
        val webClient: HttpClient = webClientUtils.createWebClient(trueApiRequestTimeoutMs)
        repeat(maxRetries) {
            requestCount++
            val request = HttpRequestBuilder()
            request.url(url)
            request.method = HttpMethod.Get
            request.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            request.header(TRUE_API_HEADER_API_KEY, apiKey)
            val response = webClient.request(request)

            val statusCode = response.status
            var builtHost = TrueApiHost(
                host, (System.currentTimeMillis() - startResponseTime).toInt(),
                false, null, statusCode.value, isAccident = false
            )
            when {
                statusCode == HttpStatusCode.OK -> {
                    builtHost.codeResponse = statusCode.value
                    return builtHost
                }

                statusCode == HttpStatusCode.NonAuthoritativeInformation -> {
                    builtHost.isAccident = true
                    builtHost.codeResponse = statusCode.value
                    return builtHost
                }

                // The freeze test uses requestCount, which is already 1 on the first pass; with
                // the default maxRetries of 2 the check 1 >= 1 holds at once, so a first 429 or
                // 5xx produces a frozen host without a second request.
                statusCode == HttpStatusCode.TooManyRequests || statusCode.value in 500..599 -> {
                    if (requestCount >= maxRetries - 1) {
                        return freezeHost(host, statusCode.value, "Host is unavailable after repeat retry", startResponseTime)
                    }
                    delay(20L)
                }

                else -> throw TrueApiUnknownException(HttpStatusCode.BadRequest, "checkHostHealth incorrect answer")
            }
        }

        // Reached only when the loop runs to its end without returning or throwing, for example
        // with maxRetries 0, since every status branch above either returns, throws or waits for
        // another pass.
        throw TrueApiUnknownException(HttpStatusCode.BadRequest, "Не удалось получить ответ после повторных попыток")
    }

    /**
     * Writes a fresh host list for the organization, sorted by host string so the stored order
     * does not depend on the order the CDN returned, and sets createTime to now.
     */
    private suspend fun saveTrueApiDocument(
        organizationId: Int,
        hostList: MutableList<TrueApiHost>
    ) {
        val trueApiDocument =
            trueApiDocumentRepository.findByOrganizationId(organizationId = organizationId)
                .awaitSingleOrNull()
        val resultTrueApiDocument: TrueApiDocument
        if (trueApiDocument != null) {
            trueApiDocument.apply {
                // This runs before hosts is reassigned two lines below, so for an existing
                // document the accident reason is read from the previously stored hosts, not from
                // hostList.
                reasonAccident = hosts.find { it.codeResponse == HttpStatusCode.NonAuthoritativeInformation.value }
                    ?.reasonFreezing
                createTime = LocalDateTime.now()
                hosts = hostList.sortedBy { it.host }.toMutableList()
            }
            resultTrueApiDocument = trueApiDocument
        } else {
            // For a new document the accident reason comes from the new list: the reasonFreezing
            // of the first host whose code is 203, or null.
            val reasonAccident =
                hostList.find { it.codeResponse == HttpStatusCode.NonAuthoritativeInformation.value }
                    ?.reasonFreezing
            resultTrueApiDocument = TrueApiDocument(
                organizationId = organizationId, createTime = LocalDateTime.now(),
                hosts = hostList.sortedBy { it.host }.toMutableList(), reasonAccident = reasonAccident
            )
        }
        trueApiDocumentRepository.save(resultTrueApiDocument).awaitSingle()
    }

    /**
     * Returns, in milliseconds, how far the given time lies after the oldest host-list createTime
     * among organizations with chestnyZnak set. Example: given now, with one document refreshed 10
     * minutes ago and another 2 minutes ago, the result is 600000. With no such organizations the
     * loop does nothing and the result is 0.
     */
    suspend fun getTrueApiDelay(localDateTime: LocalDateTime): Long {
        var tempTrueApiCreateTime = localDateTimeToLong(localDateTime)
        // Unlike loadTrueApiHost this does not filter on apiKey, so an organization without a key
        // and without a document adds the 361-minute placeholder, giving at least 21660000 ms when
        // the given time is now.
        organizationDocumentRepository.findByChestnyZnakIsNotNull().collectList().awaitSingle()
            .forEach { document ->
                val currentCreateTime = getLastTrueApiDocumentCreateTime(document.id)
                if (localDateTimeToLong(currentCreateTime) < tempTrueApiCreateTime) {
                    tempTrueApiCreateTime =
                        localDateTimeToLong(currentCreateTime)
                }
            }
        return (localDateTimeToLong(localDateTime) - tempTrueApiCreateTime)
    }

    /**
     * Treats the local time as if it were UTC. Both sides of every comparison and subtraction here
     * use the same offset, so only differences between results carry meaning.
     */
    private fun localDateTimeToLong(dateTime: LocalDateTime): Long {
        return dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    /**
     * Returns a MarkingAvailableMode whose reasonUnavailable is null when the code is accepted.
     * Order: duplicate search in open table orders, then a local format check if the organization
     * has no API key, then the remote check through getMarkingCodeResponse.
     */
    suspend fun checkMarking(
        markingCode: String,
        organizationId: Int,
        priceItem: Long?,
        tableOrderId: String?
    ): MarkingAvailableMode {
        // The duplicate search runs before any key or network work, so a code already in an open
        // order is rejected even without API access.
        checkDoubleMarking(markingCode, tableOrderId)
            ?.let {
                return it
            }
        val trueApiKey =
            organizationDocumentRepository.findById(organizationId).awaitSingleOrNull()?.chestnyZnak?.apiKey
        // All thirteen fields start as null; returned unchanged, this means accepted with no
        // product details.
        val resultMarkingAvailableMode = MarkingAvailableMode(
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        if (trueApiKey == null) {
            // Without a key only the layout is checked: at least 20 characters, starting with
            // "01", and "21" at indices 16 and 17. The length test comes first, so substring(16,
            // 18) never runs on a shorter string. For example, "01", then any 14 characters, then
            // "21" and two more characters passes.
            if (
                !(markingCode.length >= 20 &&
                markingCode.startsWith("01") &&
                markingCode.substring(16, 18) == "21")
            ) {
                resultMarkingAvailableMode.reasonUnavailable = ReasonUnavailableType.WRONG_LENGTH
            }
            // The keyless path never contacts the remote API.
            return resultMarkingAvailableMode
        }

        // getSerialNumberKkm throws when the organization has no known KKM; when the device
        // document or its serial number is missing, the code is returned as accepted with no
        // details.
        val serialNumber = getSerialNumberKkm(organizationId) ?: return resultMarkingAvailableMode

        val resultMarkingCodeResponseValidation: MarkingResponseValidation =
            getMarkingCodeResponse(markingCode, organizationId, serialNumber, apiKey = trueApiKey)
        // A parsed reply goes through the full product checks; otherwise the exception type is
        // translated into a reason, with anything unmapped, including null, becoming
        // UNKNOWN_EXCEPTION.
        resultMarkingCodeResponseValidation.markingResponse?.let {
            return processMarkingCodeResponse(it, priceItem)
        } ?: run {
            resultMarkingAvailableMode.reasonUnavailable = when (resultMarkingCodeResponseValidation.trueApiException) {
                TrueApiExceptionType.TIME_OUT_EXCEPTION -> ReasonUnavailableType.TIMEOUT
                TrueApiExceptionType.AUTHORIZATION_EXCEPTION -> ReasonUnavailableType.API_KEY_AUTHORIZATION
                TrueApiExceptionType.ACCIDENT_EXCEPTION -> ReasonUnavailableType.ACCIDENT
                TrueApiExceptionType.ALL_HOSTS_UNAVAILABLE_EXCEPTION -> ReasonUnavailableType.All_HOSTS_UNAVAILABLE
                TrueApiExceptionType.SERVER_5000_EXCEPTION -> ReasonUnavailableType.SERVER_5000_EXCEPTION
                else -> ReasonUnavailableType.UNKNOWN_EXCEPTION
            }
            return resultMarkingAvailableMode
        }
    }

    /**
     * Makes up to maxRetries passes over the stored hosts. Each pass reloads the document,
     * unfreezes hosts whose freeze expired, and tries every host that is neither frozen nor in
     * accident, up to maxRetries requests per host. If a pass ends with no answer, the first one
     * refreshes the host list from the CDN and the next one returns
     * ALL_HOSTS_UNAVAILABLE_EXCEPTION.
     */
    private suspend fun getMarkingCodeResponse(
        markingCode: String,
        organizationId: Int,
        serialNumber: String,
        maxRetries: Int = 2,
        apiKey: String
    ): MarkingResponseValidation {
        val markingResponseValidation = MarkingResponseValidation()
        // Set after the first CDN refresh, so the host list is refreshed at most once per call.
        var isRepeat = false
        repeat(maxRetries) { attempt ->
            val document: TrueApiDocument? =
                trueApiDocumentRepository.findByOrganizationId(organizationId = organizationId)
                    .awaitSingleOrNull()
            // No stored document is reported as an authorization failure.
            if (document == null) {
                markingResponseValidation.trueApiException = TrueApiExceptionType.AUTHORIZATION_EXCEPTION
                return markingResponseValidation
            }
            var isNeedUpdateTrueApiDocument = false
            // toList copies only the list; the TrueApiHost objects are the ones inside document,
            // so the changes below to freeze fields are saved with it.
            val iterator = document.hosts.toList().iterator()
            while (iterator.hasNext()) {
                val host = iterator.next()
                // The !! relies on every frozen host carrying freezeUntil, which both freezeHost
                // variants and processCDNResponse set. An expired host returns to code 200 and
                // becomes eligible in the same pass.
                if ((host.isFreezed) && host.freezeUntil!!.isBefore(LocalDateTime.now())) {
                    host.isFreezed = false
                    host.reasonFreezing = null
                    host.codeResponse = HttpStatusCode.OK.value
                    host.freezeUntil = null
                    isNeedUpdateTrueApiDocument = true
                }
                // The flag is never reset inside a pass, so once one host was changed the document
                // is saved again on every following host.
                updateTrueApiDocument(isNeedUpdateTrueApiDocument, document)
                if (host.isFreezed || host.isAccident) continue

                val url = host.host + TRUE_API_HOST_CODE_CHECK_URL
                // Each try builds a new client. An exception from the request ends the whole call
                // at once, with TIME_OUT_EXCEPTION for a timeout and UNKNOWN_EXCEPTION otherwise,
                // and without trying other hosts.
                repeat(maxRetries) { retry ->
                    val webClient: HttpClient = webClientUtils.createWebClient(trueApiRequestTimeoutMs)
                    val response = try {
                        val request = HttpRequestBuilder()
                        request.url(url)
                        request.method = HttpMethod.Post
                        request.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                        request.header(TRUE_API_HEADER_API_KEY, apiKey)
                        request.setBody(MarkingCodeRequest(listOf(markingCode), serialNumber))
                        webClient.request(request)
                    } catch (e: Exception) {
                        log.error("check error getMarkingCodeResponse $e")
                        if (e is HttpRequestTimeoutException) {
                            markingResponseValidation.trueApiException = TrueApiExceptionType.TIME_OUT_EXCEPTION
                            return markingResponseValidation
                        } else markingResponseValidation.trueApiException = TrueApiExceptionType.UNKNOWN_EXCEPTION
                        return markingResponseValidation
                    }
                    var status = response.status.value
                    when {
                        // Only a 200 reply is parsed into MarkingResponse; a body that does not
                        // parse throws out of this method.
                        status == HttpStatusCode.OK.value -> {
                            val stringResponse = response.bodyAsText()
                            val markingResponse: MarkingResponse =
                                objectMapper.readValue(stringResponse, MarkingResponse::class.java)
                            markingResponseValidation.markingResponse = markingResponse
                            return markingResponseValidation
                        }

                        // A 203 accident or a 401 from any single host ends the call without
                        // trying the remaining hosts.
                        status == HttpStatusCode.NonAuthoritativeInformation.value -> {
                            markingResponseValidation.trueApiException =
                                TrueApiExceptionType.ACCIDENT_EXCEPTION
                            return markingResponseValidation
                        }

                        status == HttpStatusCode.Unauthorized.value -> {
                            markingResponseValidation.trueApiException =
                                TrueApiExceptionType.AUTHORIZATION_EXCEPTION
                            return markingResponseValidation
                        }

                        // handleRetryableException waits 20 ms on a non-final try; on the final
                        // try it freezes the host and the document is saved, after which the loop
                        // moves to the next host.
                        status == HttpStatusCode.TooManyRequests.value -> {
                            isNeedUpdateTrueApiDocument = handleRetryableException(
                                HttpStatusCode.TooManyRequests,
                                retry,
                                maxRetries,
                                host
                            )
                            updateTrueApiDocument(isNeedUpdateTrueApiDocument, document)
                        }

                        // A 5xx body containing "5000" anywhere ends the call as
                        // SERVER_5000_EXCEPTION. Other 5xx replies wait 20 ms on a non-final try
                        // and freeze the host with code 500 on the final one.
                        status in 500..599 -> {
                            if (response.bodyAsText().contains("5000")) {
                                markingResponseValidation.trueApiException =
                                    TrueApiExceptionType.SERVER_5000_EXCEPTION
                                return markingResponseValidation
                            } else {
                                if (retry < maxRetries - 1) {
                                    delay(20L)
                                } else {
                                    isNeedUpdateTrueApiDocument =
                                        handleRetryableException(
                                            HttpStatusCode.InternalServerError, retry,
                                            maxRetries, host
                                        )
                                    updateTrueApiDocument(isNeedUpdateTrueApiDocument, document)
                                }
                            }
                        }

                        else -> {
                            // Any other status, such as 400 or 404, ends the call as
                            // UNKNOWN_EXCEPTION.
                            log.error("check response getMarkingCodeResponse $response")
                            markingResponseValidation.trueApiException = TrueApiExceptionType.UNKNOWN_EXCEPTION
                            return markingResponseValidation
                        }

                    }
                }
            }
            // Reached when a pass found no host that answered; on the second such pass the call
            // gives up.
            if (isRepeat) {
                markingResponseValidation.trueApiException = TrueApiExceptionType.ALL_HOSTS_UNAVAILABLE_EXCEPTION
                return markingResponseValidation
            } else {
                isRepeat = true
                val newHostList = mutableListOf<TrueApiHost>()
                try {
                    val response = getTrueApiCDN(apiKey)
                    // A 203 code in the CDN body ends the call as an accident. Other codes are not
                    // checked, and the returned hosts are probed again.
                    if (response.code == HttpStatusCode.NonAuthoritativeInformation.value) {
                        markingResponseValidation.trueApiException = TrueApiExceptionType.ACCIDENT_EXCEPTION
                        return markingResponseValidation
                    } else {
                        for (it in response.hosts) {
                            // A probe that throws, for instance on an unexpected status, is caught
                            // below and turns the call into ALL_HOSTS_UNAVAILABLE_EXCEPTION.
                            val checkHost = checkHostHealth(it.host, apiKey)
                            newHostList.add(checkHost)
                        }
                    }
                    // The new list is saved only when it has hosts. The next pass reloads the
                    // document from the repository, so an empty list set here on the in-memory
                    // copy is never used.
                    document.hosts = newHostList.sortedBy { it.host }.toMutableList()
                    if (newHostList.isNotEmpty()) {
                        document.createTime = LocalDateTime.now()
                        trueApiDocumentRepository.save(document).awaitSingle()
                    }
                } catch (e: java.lang.Exception) {
                    log.error("repeat getTrueApiCDN error.")
                    log.error("Exception message: ${e.message}.")
                    markingResponseValidation.trueApiException =
                        TrueApiExceptionType.ALL_HOSTS_UNAVAILABLE_EXCEPTION
                    return markingResponseValidation
                }
            }
        }
        // With the default maxRetries of 2 every path returns earlier; this is reached with
        // maxRetries 1, after a single pass and refresh, or with 0.
        log.error("check repeat finish getMarkingCodeResponse")
        markingResponseValidation.trueApiException = TrueApiExceptionType.UNKNOWN_EXCEPTION
        return markingResponseValidation
    }

    /**
     * Reads only the first entry of codes. If codes is null or empty no check runs and the result
     * carries just reqId and reqTimestamp, with no reason set.
     */
    suspend fun processMarkingCodeResponse(
        markingCodeResponse: MarkingResponse,
        priceItem: Long?
    ): MarkingAvailableMode {
        var ogvs: List<String>? = null
        var groupList: List<String>? = null
        var reasonUnavailableType: ReasonUnavailableType? = null
        var expireDate: String? = null
        var productionDate: String? = null
        var packageType: String? = null
        var mrp: Long? = null
        var smp: Long? = null
        var producerInn: String? = null
        val result = MarkingAvailableMode(
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        var eliminationState: String? = null

        markingCodeResponse.codes?.getOrNull(0)?.let { response ->
            groupList = convertGroupId(response.groupIds)
            packageType = convertPackageType(response.packageType)
            productionDate = response.productionDate
            mrp = response.mrp
            smp = response.smp
            producerInn = response.producerInn
            // A non-zero errorCode returns at once with ERROR_CODE and its description;
            // expireDate, ogvs and eliminationState are then left null.
            response.errorCode?.let { error ->
                if (error != 0) {
                    result.reasonUnavailable = ReasonUnavailableType.ERROR_CODE
                    result.description = convertErrorCodeId(error)
                    result.groupList = groupList
                    result.reqId = markingCodeResponse.reqId
                    result.reqTimestamp = markingCodeResponse.reqTimestamp
                    result.productionDate = productionDate
                    result.mrp = mrp
                    result.smp = smp
                    result.packageType = packageType
                    result.producerInn = producerInn
                    return result
                }
            }

            // The expiry string is converted to the system time zone before comparing with the
            // local now.
            response.expireDate?.let {
                val expireDateLocal = convertToLocalDateTime(it)
                val currentDate = LocalDateTime.now()
                if (expireDateLocal.isBefore(currentDate)) {
                    reasonUnavailableType = ReasonUnavailableType.EXPIRE_DATE
                }
                expireDate = it
            }
            // Выведен из оборота
            response.eliminationState?.let { state ->
                eliminationState = convertEliminationStateId(state)
            }
            // Each following check overwrites reasonUnavailableType, so the last failing one wins:
            // verified over found, over SMP, over MRP, over blocked, over realizable, over sold,
            // over utilised, over expiry. For example, a code that is both sold and unverified
            // reports VERIFIED.
            if (!response.utilised) reasonUnavailableType = ReasonUnavailableType.UTILISED
            if (response.sold) reasonUnavailableType = ReasonUnavailableType.SOLD
            // флаг grayZone может отсутствовать, поэтому проверяем на false
            if (response.grayZone == null) {
                // When grayZone is absent, realizable false alone rejects the code; when present,
                // grayZone true lets a non-realizable code through.
                if (!response.realizable) reasonUnavailableType = ReasonUnavailableType.REALIZABLE
            } else {
                if (!response.realizable && response.grayZone == false) reasonUnavailableType =
                    ReasonUnavailableType.REALIZABLE
            }
            // ogvs is filled only for blocked codes, which always sets a reason, so it is copied
            // only in the first branch below.
            if (response.isBlocked == true) {
                reasonUnavailableType = ReasonUnavailableType.BLOCKED
                response.ogvs?.let {
                    ogvs = convertOgvsType(it)
                }
            }
            // групп 3 - это табачная продукция
            if (response.groupIds?.contains(3) == true && mrp != null && mrp!! < priceItem ?: 0)
                reasonUnavailableType = ReasonUnavailableType.MRP
            // Example for group 3: smp 12000 with price 11000 gives SMP, because the price is
            // below smp; if both apply, SMP wins, being checked later.
            if (response.groupIds?.contains(3) == true && smp != null && smp!! > priceItem ?: 0)
                reasonUnavailableType = ReasonUnavailableType.SMP
            //  Информация о КМ не найдена
            if (!response.found) reasonUnavailableType = ReasonUnavailableType.FOUND
            // Код не прошел проверку
            if (!response.verified) reasonUnavailableType = ReasonUnavailableType.VERIFIED
        }

        // Both branches copy the same details; they differ only in reasonUnavailable and ogvs,
        // which is null whenever no reason was found.
        if (reasonUnavailableType != null) {
            result.reasonUnavailable = reasonUnavailableType
            result.groupList = groupList
            result.expireDate = expireDate
            result.reqId = markingCodeResponse.reqId
            result.reqTimestamp = markingCodeResponse.reqTimestamp
            result.productionDate = productionDate
            result.mrp = mrp
            result.smp = smp
            result.packageType = packageType
            result.producerInn = producerInn
            result.ogvs = ogvs
            result.eliminationState = eliminationState
        } else {
            result.groupList = groupList
            result.expireDate = expireDate
            result.reqId = markingCodeResponse.reqId
            result.reqTimestamp = markingCodeResponse.reqTimestamp
            result.productionDate = productionDate
            result.mrp = mrp
            result.smp = smp
            result.packageType = packageType
            result.producerInn = producerInn
            result.eliminationState = eliminationState
        }
        return result
    }

    /**
     * Parses an ISO date-time carrying an offset or zone and shifts the instant to the JVM's
     * default zone, so it can be compared with LocalDateTime.now(); a string without zone
     * information makes ZonedDateTime.parse throw.
     */
    private fun convertToLocalDateTime(dateString: String): LocalDateTime {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val zonedDateTime = ZonedDateTime.parse(dateString, formatter)
        val localDateTimeWithOffset = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
        return localDateTimeWithOffset.toLocalDateTime()
    }

    /**
     * The KKM id comes from the in-memory ApplicationState map. A missing entry throws
     * ShiftNotFoundDeviceException; a missing device document or serial number returns null.
     */
    private suspend fun getSerialNumberKkm(organizationId: Int): String? {
        val kkmId = applicationState.kkmDevicesByOrganization[organizationId]
        if (kkmId == null) {
            log.error("Unknown kkm device for organization: $organizationId, known devices are: ${applicationState.kkmDevicesByOrganization}")
            throw ShiftNotFoundDeviceException()
        }
        return realKkmDeviceDocumentRepository.findById(kkmId).awaitSingleOrNull()?.serialNumber
    }

    /**
     * Translates group ids through mapGroupId, falling back to a generic label with the number. A
     * null input gives an empty list, not null.
     */
    private fun convertGroupId(groupIdList: List<Int>?): List<String> {
        val groupList = mutableListOf<String>()

        groupIdList?.let { list ->
            list.forEach {
                val groupName = mapGroupId[it] ?: "Код группы $it"
                groupList.add(groupName)
            }
        }
        return groupList.toList()
    }

    /**
     * Unknown error codes fall back to a generic label that includes the number.
     */
    private fun convertErrorCodeId(id: Int): String {
        return (mapErrorCodeId[id] ?: "Код ошибки в поле errorCode: $id")
    }

    /**
     * Unknown elimination states fall back to a generic label that includes the number.
     */
    private fun convertEliminationStateId(id: Int): String {
        return (mapEliminationStateId[id] ?: "Код причины вывода из оборота: $id")
    }

    /**
     * Codes missing from mapOgvsType are kept as they are.
     */
    private fun convertOgvsType(ogvsList: List<String>): List<String> {
        return ogvsList.map { mapOgvsType[it] ?: it }
    }

    /**
     * Null stays null, and unknown package types are kept as they are.
     */
    private fun convertPackageType(packageType: String?): String? {
        return packageType?.let {
            mapPackageType[it] ?: it
        }
    }


    /**
     * Returns DOUBLE_MARKING when the same marking already sits on a non-cancelled item of an
     * incompleted table order created in the last 24 hours, else null. The current table order
     * must exist, since the !! on its lookup throws otherwise.
     */
    private suspend fun checkDoubleMarking(marking: String?, tableOrderId: String?): MarkingAvailableMode? {
        marking?.let { marking ->
            val currentTableOrder =
                tableOrderDocumentRepository.findById(tableOrderId).awaitSingleOrNull()!!
            // The message compares table numbers, not ids, to tell "current order" from another
            // order.
            val currentTableNumber = currentTableOrder.number

            // Only table orders with status INCOMPLETED and createTime within the last 24 hours
            // are searched.
            tableOrderDocumentRepository.findByStatusAndCreateTimeAfter(
                OrderStatus.INCOMPLETED,
                LocalDateTime.now().minusHours(24)
            )
                .collectList().awaitSingleOrNull()?.let { listTableOrder ->
                    listTableOrder.forEach { tableOrder ->
                        val orderDoc =
                            orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrder.id)
                                .awaitFirstOrNull()
                        // Only the first non-removed order document emitted for each table order
                        // is checked; cancelled items are ignored, so a cancelled line does not
                        // block reuse of its marking.
                        orderDoc?.let {
                            it.items.filter { it.status != OrderItemStatus.CANCELLED }.forEach { orderItem ->
                                orderItem.marking?.let { markingItem ->
                                    if (markingItem == marking) {
                                        val text =
                                            if (tableOrder.number == currentTableNumber) "Данная марка добавлена в текущий заказ"
                                            else "Данная марка добавлена в заказ ${tableOrder.number}"
                                        return MarkingAvailableMode(
                                            ReasonUnavailableType.DOUBLE_MARKING, text,
                                            null, null, null, null, null, null, null, null, null, null, null
                                        )
                                    }
                                }
                            }
                        }
                    }
                } ?: return null
        }
        return null
    }

    /**
     * Builds a new frozen host record, not in accident, whose freeze ends 15 minutes from now,
     * with latency measured from startTime.
     */
    fun freezeHost(
        host: String,
        codeResponse: Int,
        reason: String,
        startTime: Long
    ): TrueApiHost {
        return TrueApiHost(
            host,
            (System.currentTimeMillis() - startTime).toInt(),
            true,
            reason,
            codeResponse,
            LocalDateTime.now().plusMinutes(15L),
            false
        )
    }

    /**
     * Returns true when the host was frozen and the document must be saved. Only 429 on a
     * non-final try waits 20 ms and returns false; any other status, or the final try, freezes at
     * once.
     */
    suspend fun handleRetryableException(
        status: HttpStatusCode,
        retries: Int,
        maxRetries: Int,
        host: TrueApiHost
    ): Boolean {
        if (status == HttpStatusCode.TooManyRequests && retries < maxRetries - 1) {
            delay(20L)
            return false
        } else {
            freezeHost(host, status)
            return true
        }
    }

    /**
     * Changes the given host in place, so the change reaches the document holding it only once
     * that document is saved.
     */
    fun freezeHost(host: TrueApiHost, status: HttpStatusCode) {
        host.apply {
            isFreezed = true
            reasonFreezing = "Host is unavailable after repeat retry"
            codeResponse = status.value
            freezeUntil = LocalDateTime.now().plusMinutes(15L)
        }
    }

    /**
     * Saves the whole document, with every host change made so far, only when the flag is true.
     */
    suspend fun updateTrueApiDocument(isNeedUpdateTrueApiDocument: Boolean, trueApiDocument: TrueApiDocument) {
        if (isNeedUpdateTrueApiDocument) {
            trueApiDocumentRepository.save(trueApiDocument).awaitSingle()
        }
    }

    /**
     * Paths are appended to trueApiUri for the CDN call and to each host string for health and
     * code checks.
     */
    companion object {
        const val TRUE_API_CDN_URL = "/api/v4/true-api/cdn/info"
        const val TRUE_API_HOST_HEALTH_URL = "/api/v4/true-api/cdn/health/check"
        const val TRUE_API_HOST_CODE_CHECK_URL = "/api/v4/true-api/codes/check"
        const val TRUE_API_HEADER_API_KEY = "X-API-KEY"
    }

    /**
     * Read once when the service is built, so a later change to the override in ApplicationState
     * is not seen.
     */
    val trueApiUri: String = applicationState.overriddenTrueApiURI ?: "https://cdn.crpt.ru"
    /**
     * Request timeout in milliseconds for every client this service creates, 1500 unless
     * overridden.
     */
    val trueApiRequestTimeoutMs: Long = applicationState.overriddenTrueApiRequestTimeoutMs ?: 1500L
    /**
     * Labels for product group ids in the response; group 3 is also tested directly by the MRP and
     * SMP checks.
     */
    val mapGroupId = mapOf(
        1 to "Предметы одежды, бельё постельное, столовое, туалетное и кухонное",
        2 to "Обувные товары",
        3 to "Табачная продукция",
        4 to "Духи и туалетная вода",
        5 to "Шины и покрышки пневматические резиновые новые",
        6 to  "Фотокамеры (кроме кинокамер), фотовспышки и лампы- вспышки",
        7 to "Лекарственные препараты для медицинского применения",
        8 to "Молочная продукция",
        9 to "Велосипеды и велосипедные рамы",
        10 to "Медицинские изделия",
        12 to "Альтернативная табачная продукция",
        13 to "Упакованная вода",
        14 to "Товары из натурального меха",
        15 to "Пиво, напитки, изготавливаемые на основе пива, слабоалкогольные напитки",
        16 to "Никотиносодержащая продукция",
        17 to "Биологически активные добавки к пище",
        19 to "Антисептики и дезинфицирующие средства",
        22 to "Безалкогольное пиво",
        23 to "Соковая продукция и безалкогольные напитки"
        )
    /**
     * Labels for errorCode values; 0 is never looked up, since only non-zero codes reach
     * convertErrorCodeId.
     */
    val mapErrorCodeId = mapOf(
        0 to "Ошибки отсутствуют",
        1 to "Ошибка валидации КМ",
        2 to "КМ не содержит GTIN",
        3 to "КМ не содержит серийный номер",
        4 to "КМ содержит недопустимые символы",
        5 to "Ошибка верификации крипто-подписи КМ (формат крипто-подписи не соответствует типу КМ)",
        6 to "Ошибка верификации крипто-подписи КМ (криптоподпись невалидная)",
        7 to "Ошибка верификации крипто-подписи КМ (крипто-ключ не валиден)",
        8 to "КМ не прошел верификацию в стране эмитента",
        9 to "Найденные AI в КМ не поддерживаются",
        10 to "КМ не найден в ГИС МТ",
        11 to "КМ не найден в трансгране"
    )
    /**
     * Labels for eliminationState values; other values get the generic fallback.
     */
    val mapEliminationStateId = mapOf(
        0 to "товар выведен из оборота по причинам «по образцам» или «дистанционная продажа»",
        1 to "товар выведен из оборота по причинам «для собственных нужд» или «для производственных целей»"
    )
    /**
     * Labels for packageType strings; unknown types pass through.
     */
    val mapPackageType = mapOf(
        "UNIT" to "Единица товара",
        "GROUP" to "Групповая упаковка",
        "BUNDLE" to "Комплект",
        "SET" to "Набор"
        )
    /**
     * Labels for ogvs codes, used only when a code is blocked.
     */
    val mapOgvsType = mapOf(
        "UNIT" to "Единица товара",
        "RAR" to "Росалкогольтабакконтроль",
        "FTS" to "ФТС России",
        "FNS" to "ФНС России",
        "RSHN" to "Россельхознадзор",
        "RPN" to "Роспотребнадзор",
        "MVD" to "МВД России",
        "RZN" to "Росздравнадзор"
    )
}
