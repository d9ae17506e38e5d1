/*
 * Turns order data into printable output for prechecks, courier slips, kitchen tickets and checks.
 * Each process method runs the same pipeline: Orderv2ToTicketTaskConverter builds a ticket-task
 * document, the shared Json encodes it, MetaProvider parses that JSON into a node tree, and
 * TemplateService.processTemplate renders the tree with that kind's template constants and a
 * name-to-data dictionary built from the supplied TemplateDocument list. getListPrintBlock and
 * getListPrintBlockKitchen are the entry points that choose the method and the printer width.
 * processFrontFiscalCheck flattens the rendered text blocks into plain lines, and the last two
 * helpers convert template responses and map image template names to type strings.
 */
package ru.lanterix.terminal.ticket.templates2

import kotlinx.serialization.json.Json
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.valterio.model.PrintBlock
import ru.valterio.model.TextBlock
import ru.valterio.model.meta.check.CheckMetaDocument
import ru.valterio.service.TemplateService
import ru.valterio.util.MetaProvider
import ru.valterio.util.MetaTreeToMapByType
import ru.valterio.util.NameTemplateType
import ru.valterio.util.NestedTemplateType
import ru.valterio.util.SetServiceLocator
import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.client.ticketTask.CourierTicketTaskDocument
import ru.lanterix.terminal.client.ticketTask.KitchenTicketTaskDocument
import ru.lanterix.terminal.client.ticketTask.PrecheckTicketTaskDocument
import ru.lanterix.terminal.client.ticketTask.TemplateType
import ru.lanterix.terminal.client.ticketTask.converter.Orderv2ToTicketTaskConverter
import ru.lanterix.terminal.orders.OrderV2

/**
 * A stateless singleton apart from the Json instance and logger, so every call resolves its own
 * TemplateService and builds its own MetaProvider and dictionary.
 */
object ProcessTemplate {

    /**
     * One Json instance, configured by jsonConfig(), encodes every ticket-task document before
     * MetaProvider reads it back as nodes, so all template kinds see the same JSON shape.
     */
    private val json = Json { jsonConfig() }

    /**
     * Each process method logs the full encoded ticket JSON here at debug level, which shows the
     * exact data a template was rendered from.
     */
    val log: Logger = LoggerFactory.getLogger("ProcessTemplate")

    /**
     * Chooses the renderer from templateType and fills in the printer width from the display's
     * receiptLineLength, using 48 when deviceDescription or receiptLineLength is null. Only some
     * arguments reach each branch: salePlaceId and tipsUri go only to PRECHECK, fullAddress to
     * COURIER and CHECK, orderDocument and checkType only to CHECK.
     */
    fun getListPrintBlock(
        kds: KitchenDisplayDocument,
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tableSchemeTitle: String?,
        fullAddress: String?,
        tipsUri: String?,
        templateType: TemplateType,
        ordersService: OrdersService,
        orderDocument: OrderDocumentV2? = null,
        checkType: String? = null,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument: List<TemplateDocument>,
        local: String,
        mapSpecialSet: Map<Int, String>
    ): List<PrintBlock> {

        // The when has no else branch, so as an expression it compiles only because these three
        // cases cover every TemplateType; adding a new type makes this line fail to compile until
        // a branch is added.
        return when (templateType) {
            // Only this branch asks ordersService for the sale place id, and it passes the display
            // document through so the converter can use it.
            TemplateType.PRECHECK -> {
                // Prechecks
                processPrecheckTemplate(
                    order = order,
                    tableOrder = tableOrder,
                    tablesSchemeTitle = tableSchemeTitle,
                    tipsUri = tipsUri,
                    salePlaceID = ordersService.getSalePlaceId(),
                    widthPrinter = kds.deviceDescription?.receiptLineLength ?: 48,
                    kds = kds,
                    imageDictionary = imageDictionary,
                    listTemplateDocument = listTemplateDocument,
                    local = local,
                    mapSpecialSet = mapSpecialSet
                )
            }
            // Courier slips get the delivery address but, unlike prechecks, no tips link or sale
            // place id.
            TemplateType.COURIER -> {
                processCourierTemplate(
                    order = order,
                    tableOrder = tableOrder,
                    tablesSchemeTitle = tableSchemeTitle,
                    fullAddress = fullAddress,
                    widthPrinter = kds.deviceDescription?.receiptLineLength ?: 48,
                    kds = kds,
                    imageDictionary = imageDictionary,
                    listTemplateDocument = listTemplateDocument,
                    local = local,
                    mapSpecialSet = mapSpecialSet
                )
            }
            // CHECK needs a non-null orderDocument: processCheckTemplate asserts it with !!, so
            // calling with the default null throws a NullPointerException.
            TemplateType.CHECK -> {
                processCheckTemplate(
                    order = order,
                    tableOrder = tableOrder,
                    tablesSchemeTitle = tableSchemeTitle,
                    fullAddress = fullAddress,
                    widthPrinter = kds.deviceDescription?.receiptLineLength ?: 48,
                    orderDocument = orderDocument,
                    checkType = checkType,
                    imageDictionary = imageDictionary,
                    listTemplateDocument = listTemplateDocument,
                    local = local,
                    mapSpecialSet = mapSpecialSet
                )
            }

        }
    }

    /**
     * Kitchen tickets are built from individual order item documents rather than an OrderV2, so
     * this has its own entry point; the width falls back to 48 the same way as getListPrintBlock.
     */
    fun getListPrintBlockKitchen(
        kdsDocument: KitchenDisplayDocument,
        cookingPlaceDocument: CookingPlaceDocument,
        tableOrderDocument: TableOrderDocument,
        orderItemDocuments: List<OrderItemDocument>,
        orderItemsGroupComment: String?,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument: List<TemplateDocument>,
        local : String,
        cancellationReasonDocument : CancellationReasonDocument?,
    ): List<PrintBlock> {
        return processKitchenTemplate(
            kdsDocument = kdsDocument,
            cookingPlaceDocument = cookingPlaceDocument,
            tableOrderDocument = tableOrderDocument,
            orderItemDocuments = orderItemDocuments,
            orderItemsGroupComment = orderItemsGroupComment,
            widthPrinter = kdsDocument.deviceDescription?.receiptLineLength ?: 48,
            imageDictionary = imageDictionary,
            listTemplateDocument = listTemplateDocument,
            local = local,
            cancellationReasonDocument = cancellationReasonDocument
        )
    }


    /**
     * Renders a precheck; widthPrinter is passed straight to the template service and is not
     * checked here.
     */
    fun processPrecheckTemplate(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        tipsUri: String?,
        salePlaceID: String,
        widthPrinter: Int,
        kds: KitchenDisplayDocument,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument : List<TemplateDocument>,
        local: String,
        mapSpecialSet: Map<Int, String>
    ): List<PrintBlock> {
        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        // The locator lookup is asserted non-null with !! and then cast, so a missing or mistyped
        // TemplateService registration fails here before any conversion work is done.
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule
        // Builds the precheck task from the order, table and display data plus the sale place id,
        // tips link and the special-set map; this document is the only data the template can see.
        val precheckTicketTaskDocument = Orderv2ToTicketTaskConverter.orderToPrecheckTicketTask(
            order,
            tableOrder,
            tablesSchemeTitle,
            salePlaceID,
            kds,
            tipsUri,
            mapSpecialSet = mapSpecialSet
        )


        // The serializer is named explicitly, so the JSON holds exactly the fields of
        // PrecheckTicketTaskDocument.
        val jsonPrecheckOrderV2 =
            json.encodeToString(PrecheckTicketTaskDocument.serializer(), precheckTicketTaskDocument)

        log.debug("check precheckTicketTaskOrderV2 $jsonPrecheckOrderV2")

        // The same MetaProvider method parses the JSON for every template kind; its node tree
        // becomes rootNode below.
        val jsonNodesPrecheckOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonPrecheckOrderV2)

        // Maps each template document's name to its data; with duplicate names the later document
        // wins, so names "A"->"x" then "A"->"y" leave only "A"->"y".
        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }


        // The Precheck row-type map and meta-tree mapping must match
        // NameTemplateType.PrecheckTemplate; prepareData is a fresh empty map on every call, so
        // nothing carries over between renders.
        return templateService.processTemplate(
            nameTemplateType = NameTemplateType.PrecheckTemplate,
            rootNode = jsonNodesPrecheckOrderV2,
            mapTemplateRowType = NestedTemplateType.Precheck.mapTemplateRowType,
            mapMetaTreeToMapByType = MetaTreeToMapByType.Precheck,
            prepareData = mutableMapOf(),
            widthPrinter = widthPrinter,
            imageDictionary = imageDictionary,
            dictionaryTemplate = dictionary,
            local = local
        )

    }

    /**
     * Same pipeline as processPrecheckTemplate, but with the courier converter and the Courier
     * template constants.
     */
    fun processCourierTemplate(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        fullAddress: String?,
        widthPrinter: Int,
        kds: KitchenDisplayDocument,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument : List<TemplateDocument>,
        local: String,
        mapSpecialSet: Map<Int, String>
    ): List<PrintBlock> {
        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule

        // The courier task gets the full address and the display document but no sale place id or
        // tips link.
        val courierTicketTaskDocument = Orderv2ToTicketTaskConverter.orderToCourierTicketTask(
            order,
            tableOrder,
            tablesSchemeTitle,
            fullAddress,
            kds,
            mapSpecialSet = mapSpecialSet
        )

        val jsonCourierOrderV2 =
            json.encodeToString(CourierTicketTaskDocument.serializer(), courierTicketTaskDocument)
        log.debug("check courierTicketTaskOrderV2 $jsonCourierOrderV2")



        val jsonNodesCourierOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonCourierOrderV2)


        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }


        // Rendered with CourierTemplate and the Courier mappings; prepareData again starts empty.
        return templateService.processTemplate(
            nameTemplateType = NameTemplateType.CourierTemplate,
            rootNode = jsonNodesCourierOrderV2,
            mapTemplateRowType = NestedTemplateType.Courier.mapTemplateRowType,
            mapMetaTreeToMapByType = MetaTreeToMapByType.Courier,
            prepareData = mutableMapOf(),
            widthPrinter = widthPrinter,
            imageDictionary = imageDictionary,
            dictionaryTemplate = dictionary,
            local = local
        )
    }

    /**
     * Same pipeline for kitchen tickets; the task is built from the cooking place, table order and
     * item documents, not from an OrderV2.
     */
    fun processKitchenTemplate(
        kdsDocument: KitchenDisplayDocument,
        cookingPlaceDocument: CookingPlaceDocument,
        tableOrderDocument: TableOrderDocument,
        orderItemDocuments: List<OrderItemDocument>,
        orderItemsGroupComment: String?,
        widthPrinter: Int,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument: List<TemplateDocument>,
        local: String,
        cancellationReasonDocument: CancellationReasonDocument?,
    ): List<PrintBlock> {

        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule

        // cancellationReasonDocument may be null and is passed through as is, together with the
        // group comment, so the converter decides how a missing reason appears on the ticket.
        val orderToKitchenTicketTask = Orderv2ToTicketTaskConverter.orderToKitchenTicketTask(
            kdsDocument,
            cookingPlaceDocument,
            tableOrderDocument,
            orderItemDocuments,
            orderItemsGroupComment,
            cancellationReasonDocument
        )
        val jsonKitchenOrderV2 =
            json.encodeToString(KitchenTicketTaskDocument.serializer(), orderToKitchenTicketTask)
        log.debug("check kitchenTicketTaskOrderV2 $jsonKitchenOrderV2")

        val jsonNodesKitchenOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonKitchenOrderV2)

        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }

        // Rendered with KitchenTemplate and the Kitchen mappings.
        return templateService.processTemplate(
            nameTemplateType = NameTemplateType.KitchenTemplate,
            rootNode = jsonNodesKitchenOrderV2,
            mapTemplateRowType = NestedTemplateType.Kitchen.mapTemplateRowType,
            mapMetaTreeToMapByType = MetaTreeToMapByType.Kitchen,
            prepareData = mutableMapOf(),
            widthPrinter = widthPrinter,
            imageDictionary = imageDictionary,
            dictionaryTemplate = dictionary,
            local = local,
        )
    }

    /**
     * Renders a regular check from the order and its OrderDocumentV2.
     */
    fun processCheckTemplate(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        fullAddress: String?,
        widthPrinter: Int,
        orderDocument: OrderDocumentV2?,
        checkType: String?,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument: List<TemplateDocument>,
        local : String,
        mapSpecialSet: Map<Int, String>
    ): List<PrintBlock> {

        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule

        // orderDocument!! makes a non-null orderDocument a precondition; the result is a
        // CheckMetaDocument, the same type the fiscal variants encode.
        val orderToCheckTicketTask = Orderv2ToTicketTaskConverter.orderToCheckTicketTask(
            order,
            tableOrder,
            fullAddress,
            orderDocument!!,
            checkType,
            mapSpecialSet = mapSpecialSet
        )

        val jsonCheckOrderV2 = json.encodeToString(CheckMetaDocument.serializer(), orderToCheckTicketTask)
        log.debug("check checkTicketTaskOrderV2 $jsonCheckOrderV2")

        val jsonNodesCheckOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonCheckOrderV2)

        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }

        // Uses the same CheckTemplate name and Check mappings as processFiscalCheckTemplate, so
        // the two differ only in the document the converter builds.
        return templateService.processTemplate(
                nameTemplateType = NameTemplateType.CheckTemplate,
                rootNode = jsonNodesCheckOrderV2,
                mapTemplateRowType = NestedTemplateType.Check.mapTemplateRowType,
                mapMetaTreeToMapByType = MetaTreeToMapByType.Check,
                prepareData = mutableMapOf(),
                widthPrinter = widthPrinter,
                imageDictionary = imageDictionary,
            dictionaryTemplate = dictionary,
            local = local,
            )
    }

    /**
     * Builds a fiscal check from the order, table and checkType alone, with no order document,
     * address or special-set map, and renders it through the ordinary CheckTemplate.
     */
    fun processFiscalCheckTemplate(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        widthPrinter: Int,
        checkType: String?,
        imageDictionary: Map<String, ByteArray>? = null,
        listTemplateDocument: List<TemplateDocument>,
        local : String
    ): List<PrintBlock> {

        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule

        // The fiscal converter gets only order, table and checkType, so any field it cannot derive
        // from these is left for the converter to fill.
        val orderToCheckTicketTask =
            Orderv2ToTicketTaskConverter.orderToFiscalCheckTicketTask(
                order,
                tableOrder,
                checkType
            )

        val jsonCheckOrderV2 = json.encodeToString(CheckMetaDocument.serializer(), orderToCheckTicketTask)
        log.debug("check checkFiscalTicketTaskOrderV2 $jsonCheckOrderV2")

        val jsonNodesCheckOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonCheckOrderV2)

        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }

        return templateService.processTemplate(
            nameTemplateType = NameTemplateType.CheckTemplate,
            rootNode = jsonNodesCheckOrderV2,
            mapTemplateRowType = NestedTemplateType.Check.mapTemplateRowType,
            mapMetaTreeToMapByType = MetaTreeToMapByType.Check,
            prepareData = mutableMapOf(),
            widthPrinter = widthPrinter,
            imageDictionary = imageDictionary,
            dictionaryTemplate = dictionary,
            local = local,
        )

    }

    /**
     * Unlike the other methods this returns plain text lines, not print blocks, using the
     * CheckFiscalTemplate.
     */
    fun processFrontFiscalCheck(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        fullAddress: String?,
        widthPrinter: Int,
        orderDocument: OrderDocumentV2,
        listTemplateDocument: List<TemplateDocument>,
        local: String
    ): List<String> {

        val serviceLocator = SetServiceLocator.getSetServiceLocatorInstance()
        val metaProvider = MetaProvider()
        val templateService = serviceLocator.resolve(TemplateService::class.java)!! as TemplateService
        val module = json.serializersModule

        // The final argument is passed as null, so the front check is built without a check type.
        val orderToCheckTicketTask = Orderv2ToTicketTaskConverter.orderToFrontCheckTicketTask(
            order,
            tableOrder,
            fullAddress,
            orderDocument,
            null
        )

        val jsonCheckOrderV2 = json.encodeToString(CheckMetaDocument.serializer(), orderToCheckTicketTask)
        log.debug("check checkFrontTicketTaskOrderV2 $jsonCheckOrderV2 ")

        val jsonNodesCheckOrderV2 =
            metaProvider.getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(jsonCheckOrderV2)

        val dictionary = mutableMapOf<String, String>()

        listTemplateDocument.forEach {
            dictionary[it.name] = it.data
        }

        val resultListBlocks = mutableListOf<String>()

        // Images are turned off with a null imageDictionary, and isDefault = true is passed only
        // here, unlike every other call in this object.
        val list =  templateService.processTemplate(
            nameTemplateType = NameTemplateType.CheckFiscalTemplate,
            rootNode = jsonNodesCheckOrderV2,
            mapTemplateRowType = NestedTemplateType.Check.mapTemplateRowType,
            mapMetaTreeToMapByType = MetaTreeToMapByType.Check,
            prepareData = mutableMapOf(),
            widthPrinter = widthPrinter,
            imageDictionary = null,
            dictionaryTemplate = dictionary,
            local = local,
            isDefault = true
        )

        // Keeps only blocks whose class accepts a TextBlock instance
        list.filter { it.javaClass.isInstance(TextBlock()) }.map { it as TextBlock }.forEach {
            // Lines are appended in block order and then line order, so blocks ["A","B"] and ["C"]
            // produce ["A","B","C"].
            it.textLine.forEach {
                resultListBlocks.add(it)
            }
        }

        return resultListBlocks
    }

    /**
     * Turns a name-to-data map into TemplateDocument objects, the reverse of the dictionary built
     * in each process method, so a round trip gives back the same map.
     */
    fun parseTemplateResponse(map: Map<String, String>): List<TemplateDocument> {
        val documents = mutableListOf<TemplateDocument>()
        // Documents follow the map's key iteration order; map[i]!! cannot fail because every key
        // comes from the map itself and the value type is non-null.
        for (i in map.keys) {
            documents.add(
                TemplateDocument(
                    name = i,
                    data = map[i]!!
                )
            )
        }
        return documents
    }

    /**
     * Maps an image template name to a type string; only the three exact names are matched, and
     * any other name, such as "CheckTemplateImage", falls through to "CHECK".
     */
    fun getTypeImageTemplate(name: String): String {
        return when(name) {
            "KitchenTemplateImage" -> "KITCHEN"
            "CourierTemplateImage" -> "COURIER"
            "PrecheckTemplateImage" -> "PRECHECK"
            else -> "CHECK"
        }
    }
}
