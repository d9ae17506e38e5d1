/*
 * Queues order-closing and receipt-return tasks for an external receipt service, stores them
 * through a reactive repository and runs them one after another in a long-lived coroutine that
 * collects taskFlow. On construction it starts a websocket server, launches that collector, then
 * reloads every NEW task from storage and emits it again. The creators save a NEW task, put it in
 * the in-memory documents map and emit it. The processor runs executeTask, saves the task as
 * COMPLETED or ERROR, updates the map and calls rebuildState, which publishes a summary through
 * eventsFlow. When a close returns a URL, that URL is printed as a QR code on a kitchen display.
 */
package ru.lanterix.terminal.client.dxbx

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import com.fasterxml.jackson.core.JsonProcessingException
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.reactor.awaitSingle
import kotlinx.coroutines.reactor.awaitSingleOrNull
import kotlinx.serialization.json.Json
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.KdsDeviceLocator
import ru.lanterix.terminal.client.database.DxBxTaskDocument
import ru.lanterix.terminal.client.database.DxBxTaskDocumentError
import ru.lanterix.terminal.client.database.DxBxTaskDocumentRepository
import ru.lanterix.terminal.client.database.DxBxTaskStatus
import ru.lanterix.terminal.client.database.DxBxTaskType
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.NomenclatureItemSellingType
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.OrderV2

/**
 * Spring singleton whose constructor blocks until the websocket server is up and the stored NEW
 * tasks have been re-emitted.
 */
@Service
class DxBxTaskManagerService(
    val dxBxTaskDocumentRepository: DxBxTaskDocumentRepository,
    val dxBxService: DxBxService,
    val organizationDocumentRepository: OrganizationDocumentRepository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val kitchenDeviceTypeLocator: KdsDeviceLocator,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
) {
    /**
     * Pending or failed tasks keyed by id. Its size is the count that rebuildState publishes:
     * entries are removed on success and put back on failure.
     */
    private val documents = mutableMapOf<String, DxBxTaskDocument>()
    /**
     * With no replay, an emission reaches only collectors that are already subscribed. The
     * 100-slot extra buffer lets tryEmit succeed without suspending while up to 100 tasks wait;
     * when that buffer is full, tryEmit returns false.
     */
    private val taskFlow = MutableSharedFlow<DxBxTaskDocument>(replay = 0, extraBufferCapacity = 100)

    /**
     * Lenient decoding that skips unknown keys and replaces invalid or null values with defaults.
     * Encoding writes default values and explicit nulls, and alternative names are not accepted.
     */
    internal val json = Json {
        coerceInputValues = true
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = true
        useAlternativeNames = false
    }

    /**
     * Holds the latest notification list; new subscribers get the current value at once. On a
     * StateFlow tryEmit always succeeds, and a value equal to the current one is not re-delivered.
     */
    internal val eventsFlow = MutableStateFlow<List<TaskNotification>>(emptyList())

    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    /**
     * runBlocking holds the constructor until initialize has loaded the tasks and emitted them.
     */
    init {
        runBlocking {
            startWebSocketServer()

            // The collector is launched before initialize emits, because emissions without replay
            // reach only collectors that are already subscribed.
            CoroutineScope(CoroutineName("DxBxTaskProcessing")).launch {
                processTasks()
            }

            initialize()
        }
    }

    private suspend fun initialize() {
        val documents = getDocuments()

        // Replaces rather than merges, so the map mirrors exactly the NEW tasks now in storage.
        this.documents.clear()
        this.documents.putAll(documents)

        // emit suspends if the buffer is full, so startup waits for the collector rather than
        // dropping reloaded tasks.
        documents.forEach { taskFlow.emit(it.value) }
    }

    /**
     * associateBy returns an insertion-ordered map, so the tasks are re-emitted newest first,
     * matching the createTime-descending query.
     */
    private suspend fun getDocuments(): Map<String, DxBxTaskDocument> {
        return dxBxTaskDocumentRepository
            .findByStatusOrderByCreateTimeDesc(DxBxTaskStatus.NEW)
            .collectList()
            .awaitSingle()
            .associateBy { it.id }
    }

    /**
     * Returns null when the organization, its docsInBox settings or the key is missing. Callers
     * treat that as a reason to skip work.
     */
    private suspend fun getApiKey(organizationId: Int): String? {
        return organizationDocumentRepository
            .findById(organizationId)
            .awaitSingleOrNull()
            ?.docsInBox
            ?.apiKey
    }

    /**
     * Builds one summary from the map. For example, 3 tasks with none errored gives count 3 and
     * processing true. With an errored task, its error fields are reported and processing becomes
     * false. With 0 tasks and force true, a count-0 summary is emitted and immediately replaced by
     * an empty list. With 0 tasks and no force, only the empty list is emitted.
     */
    private fun rebuildState(force: Boolean = false) {
        val docsInBoxCount = documents.size

        // When several tasks carry errors, the one with the latest responseTime is reported. This
        // relies on processTasks setting responseTime together with error.
        val error = documents.values.filter { it.error != null }
            .maxByOrNull { it.responseTime!! }
            ?.let { ErrorNotification(it.error!!.reason, it.error!!.source, it.error!!.description) }

        val tasks = TaskNotification(
            docsInBox = DocsInBoxNotification(docsInBoxCount),
            processing = error == null && docsInBoxCount > 0,
            error = error,
            items = emptyList()
        )

        if (docsInBoxCount > 0 || force) {
            eventsFlow.tryEmit(listOf(tasks))
        }

        if (docsInBoxCount == 0) {
            eventsFlow.tryEmit(emptyList())
        }
    }

    private fun startWebSocketServer() {
        // Starts a CIO server on port 8191 without waiting, so construction continues. Websocket
        // routes come from TasksRouting, which receives this service.
        embeddedServer(CIO, port = 8191) {

            install(WebSockets)

            routing {
                TasksRouting(this@DxBxTaskManagerService)(this)
            }
        }.start(wait = false)
    }

    // Постоянная корутина обработки очереди
    private suspend fun processTasks() {
        // A shared flow never completes, so this collects for the life of the scope and handles
        // one task at a time. The per-task try keeps one failing task from ending the loop.
        taskFlow.collect { document ->
            try {
                // A null response, from a missing API key or a RETURN task, is still saved as
                // COMPLETED.
                val response = executeTask(document)

                dxBxTaskDocumentRepository.save(
                    document.copy(
                        response = response,
                        error = null,
                        responseTime = LocalDateTime.now(),
                        status = DxBxTaskStatus.COMPLETED
                    )
                ).awaitSingle()

                // Removal happens after the save succeeds, so a failed save leaves the task
                // counted.
                documents.remove(document.id)

                rebuildState(false)
            } catch (e: Exception) {
                // A fixed message with a SYSTEM source is stored and the status becomes ERROR.
                // Because getDocuments loads only NEW tasks, this task is not reloaded on the next
                // start.
                dxBxTaskDocumentRepository.save(
                    document.copy(
                        error = DxBxTaskDocumentError(
                            reason = "Не удалось выполнить задачу",
                            source = TaskErrorSource.SYSTEM,
                            description = "Не удалось выполнить задачу"
                        ),
                        responseTime = LocalDateTime.now(),
                        status = DxBxTaskStatus.ERROR
                    )
                ).awaitSingle()

                // Keeps the task in the map so the published count still includes it; force makes
                // rebuildState publish even if the map were empty.
                documents[document.id] = document

                rebuildState(true)
            }
        }
    }

    // Выполнение задачи
    @Throws(JsonProcessingException::class, DxBxConnectionException::class, DxBxResponseException::class)
    private suspend fun executeTask(task: DxBxTaskDocument): DxBxCloseOrderResponse? {
        // Получаем апи ключ
        val apiKey = getApiKey(task.organizationId) ?: return null

        // The RETURN branch returns null from executeTask directly, so only CLOSE produces a
        // response that goes on to printing. The request!! relies on close tasks always carrying a
        // request, which createDxBxCloseTask ensures.
        val response = when (task.type) {
            DxBxTaskType.RETURN -> {
                dxBxService.returnReceipt(
                    apiKey = apiKey,
                    receiptIdentity = task.orderDocumentId
                )

                return null
            }

            DxBxTaskType.CLOSE -> {
                dxBxService.closeOrder(
                    apiKey = apiKey,
                    orderIdentity = task.orderDocumentId,
                    closeOrderRequest = task.request!!
                )
            }
        }

        // QR printing happens only when the close response carries a URL.
        if (response.url != null) {
            // awaitSingle throws if the table order is missing, which sends the task to the ERROR
            // branch.
            val tableOrder = tableOrderDocumentRepository.findById(task.tableOrderDocumentId).awaitSingle()

            val kkmDeviceDocument = virtualKkmDeviceDocumentRepository
                .findById(tableOrder.kkmId!!)
                .awaitSingleOrNull()

            // With no virtual KKM, an active, enabled physical KKM is looked up instead. Its print
            // chain is subscribed without being awaited, so its outcome does not affect the task
            // status.
            if (kkmDeviceDocument == null) {
                deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(tableOrder.kkmId!!, DeviceStatus.ACTIVE)
                    .flatMap { deviceDocument ->
                        printQrcode(
                            response = response,
                            deviceDocument = deviceDocument
                        )
                    }
                    .subscribe()
            } else {
                // A virtual KKM prints only when set to USE_WITH_PRINTING, and only on the first
                // kitchen display matching its kdsId.
                if (kkmDeviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
                    kitchenDisplayDocumentRepository
                        .findByNullableDeviceId(kkmDeviceDocument.kdsId!!)
                        .collectList()
                        .awaitSingle()
                        .firstOrNull()?.let { kitchenDisplayDocument ->
                            kitchenDeviceTypeLocator
                                .locate(kitchenDisplayDocument.deviceType)
                                .sendPrintQrCode(kds = kitchenDisplayDocument, qrCodeText = response.url)
                        }
                }
            }
        }

        return response
    }

    // The KKM prints through the ATOL ticket printer entry saved with its mac when it was added.
    private fun printQrcode(response: DxBxCloseOrderResponse, deviceDocument: KkmDeviceDocument): Mono<Unit> =
        kitchenDisplayDocumentRepository.findByMac(deviceDocument.mac!!).map { kds ->
            kitchenDeviceTypeLocator.locate(kds.deviceType).sendPrintQrCode(kds = kds, qrCodeText = response.url!!)
        }

    /**
     * Creates and queues a close task. It returns without saving when no item qualifies or the
     * organization has no API key.
     */
    suspend fun createDxBxCloseTask(
        orderDocumentId: String,
        order: OrderV2,
        documentNumber: Int,
        shiftNumber: Int,
        cashMachine: String
    ) {
        val request = getCloseOrderRequest(orderDocumentId, order, documentNumber, shiftNumber, cashMachine)

        // An order with no qualifying items produces no task at all.
        if (request.items.isEmpty()) return

        // Получаем апи ключ
        val apiKey = getApiKey(order.organizationId) ?: return

        // Задача на закрытие заказа в DocsInBox
        val task = DxBxTaskDocument(
            orderDocumentId = orderDocumentId,
            tableOrderDocumentId = order.id,
            organizationId = order.organizationId,
            request = request,
            status = DxBxTaskStatus.NEW,
            type = DxBxTaskType.CLOSE
        )

        // block() waits for the save so the stored id is known before the task is put in the map
        // and queued.
        dxBxTaskDocumentRepository.save(task).block()?.let { document ->
            documents[document.id] = document

            rebuildState()

            taskFlow.tryEmit(document)
        }
    }

    // Собираем данные чека для DocsInBox
    private fun getCloseOrderRequest(
        orderDocumentId: String,
        order: OrderV2,
        documentNumber: Int,
        shiftNumber: Int,
        cashMachine: String
    ): DxBxCloseOrderRequest {
        val date = order.createLocalDate.toString()

        val receipt = DxBxReceipt(
            identity = orderDocumentId,
            date = date,
            number = documentNumber.toString(),
            cashMachine = cashMachine,
            shift = shiftNumber.toString(),
            type = "SALE"
        )

        val items = mutableListOf<DxBxItem>()

        // Only items that have a nomenclatureGuid and are sold as ALCOHOLPART, ALCOHOLIMPART or
        // COCKTAIL are sent.
        for (item in order.items
            .filter {
                it.nomenclatureGuid != null &&
                        (
                                it.product.sellingType == NomenclatureItemSellingType.ALCOHOLPART ||
                                        it.product.sellingType == NomenclatureItemSellingType.ALCOHOLIMPART ||
                                        it.product.sellingType == NomenclatureItemSellingType.COCKTAIL
                                )
            }
        ) {
            // Every item carries the order id as its identity. For ALCOHOLPART, quantity is fixed
            // at 1 and volume is the quantity times 1000, truncated: 0.05 becomes 50. For other
            // types, the quantity is truncated to an integer (1.5 becomes 1) and volume stays
            // null. The price must be non-null.
            val item = DxBxItem(
                identity = order.id,
                nomenclatureId = item.nomenclatureGuid,
                nomenclatureCode = item.product.id.toString(),
                price = item.product.price!!.toDouble(),
                quantity = if (item.product.sellingType == NomenclatureItemSellingType.ALCOHOLPART) 1 else item.quantity.toInt(),
                volume = if (item.product.sellingType == NomenclatureItemSellingType.ALCOHOLPART)
                    item.quantity.times(BigDecimal.valueOf(1000)).toInt()
                else
                    null,
            )

            items.add(item)
        }

        return DxBxCloseOrderRequest(receipt, items)
    }

    // Возврат в DocsInBox
    suspend fun createDxBxReturnTask(orderDocumentId: String, order: OrderV2) {
        // Получаем апи ключ
        val apiKey = getApiKey(order.organizationId) ?: return

        // Uses the same filter as the close request. Here the list only decides whether a return
        // task is created; the task itself carries no request.
        val items = order.items.filter {
            it.nomenclatureGuid != null &&
                    (
                            it.product.sellingType == NomenclatureItemSellingType.ALCOHOLPART ||
                                    it.product.sellingType == NomenclatureItemSellingType.ALCOHOLIMPART ||
                                    it.product.sellingType == NomenclatureItemSellingType.COCKTAIL
                            )
        }

        if (items.isEmpty()) return

        val task = DxBxTaskDocument(
            orderDocumentId = orderDocumentId,
            tableOrderDocumentId = order.id,
            organizationId = order.organizationId,
            status = DxBxTaskStatus.NEW,
            type = DxBxTaskType.RETURN
        )

        // Same save, map and queue sequence as for close tasks.
        dxBxTaskDocumentRepository.save(task).block()?.let { document ->
            documents[document.id] = document

            rebuildState()

            taskFlow.tryEmit(document)
        }
    }

}
