/*
 * Wires the app's repositories, services and controllers by hand. Each is a lazy property built on
 * first access from other lazy properties, so construction follows first use rather than
 * declaration order, and a later-declared property may feed an earlier one. Public accessor
 * functions return the single shared instance, while objects created inline in a constructor call
 * belong to that consumer alone. Some initializers do more than construct: three read system
 * properties to override URLs or the back-office domain, applicationState calls
 * onApplicationStarted, and networkScanner and replicationService each start a background
 * scheduled executor when first built.
 */
package lanterix.webterminal

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import lanterix.webterminal.container.AndroidAppContainerService
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl
import lanterix.webterminal.database.CancellationReasonDocumentRepositoryImpl
import lanterix.webterminal.database.ComboOffersDocumentRepositoryImpl
import lanterix.webterminal.database.CookingPlaceDocumentRepositoryImpl
import lanterix.webterminal.database.CurrencyDocumentRepositoryImpl
import lanterix.webterminal.database.DishDocumentRepositoryImpl
import lanterix.webterminal.database.DishGroupDocumentRepositoryImpl
import lanterix.webterminal.database.DxBxTaskDocumentRepositoryImpl
import lanterix.webterminal.database.EncashmentDocumentRepositoryImpl
import lanterix.webterminal.database.FixedDiscountDocumentRepositoryImpl
import lanterix.webterminal.database.FixedMarkupDocumentRepositoryImpl
import lanterix.webterminal.database.ImageDocumentRepositoryImpl
import lanterix.webterminal.database.KitchenDisplayDocumentRepositoryImpl
import lanterix.webterminal.database.KkmDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.MenuDocumentRepositoryImpl
import lanterix.webterminal.database.ModifierDocumentRepositoryImpl
import lanterix.webterminal.database.ModifierGroupDocumentRepositoryImpl
import lanterix.webterminal.database.ModifierLinkDocumentRepositoryImpl
import lanterix.webterminal.database.NomenclatureItemSaleDocumentRepositoryImpl
import lanterix.webterminal.database.OnlineInterfaceDocumentRepositoryImpl
import lanterix.webterminal.database.OnlineOfferDocumentRepositoryImpl
import lanterix.webterminal.database.OrderDocumentV2RepositoryImpl
import lanterix.webterminal.database.OrganizationDocumentRepositoryImpl
import lanterix.webterminal.database.PaymentTypeDocumentRepositoryImpl
import lanterix.webterminal.database.PosDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.PosPaymentDocumentRepositoryImpl
import lanterix.webterminal.database.PosRefundDocumentRepositoryImpl
import lanterix.webterminal.database.PosShiftDocumentRepositoryImpl
import lanterix.webterminal.database.PreorderInfoDocumentRepositoryImpl
import lanterix.webterminal.database.SalePlaceDocumentRepositoryImpl
import lanterix.webterminal.database.ScheduledDiscountDocumentRepositoryImpl
import lanterix.webterminal.database.ShiftDocumentRepositoryImpl
import lanterix.webterminal.database.SoldoutListDocumentRepositoryImpl
import lanterix.webterminal.database.SpecialSetDocumentRepositoryImpl
import lanterix.webterminal.database.SysExtrasDocumentRepositoryImpl
import lanterix.webterminal.database.TableHashDocumentRepositoryImpl
import lanterix.webterminal.database.TableOrderDocumentRepositoryImpl
import lanterix.webterminal.database.TableSchemeDocumentRepositoryImpl
import lanterix.webterminal.database.TagDocumentRepositoryImpl
import lanterix.webterminal.database.TemplateDocumentRepositoryImpl
import lanterix.webterminal.database.TerminalDocumentRepositoryImpl
import lanterix.webterminal.database.TerminalUserDocumentRepositoryImpl
import lanterix.webterminal.database.TrueApiDocumentRepositoryImpl
import lanterix.webterminal.database.VirtualKkmDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.VirtualPosDeviceDocumentRepositoryImpl
import lanterix.webterminal.device.AndroidAtolFactoryService
import lanterix.webterminal.device.AndroidDeviceInformationService
import lanterix.webterminal.log.AndroidLogService
import lanterix.webterminal.support.AndroidImageProcessorService
import lanterix.webterminal.support.AndroidSupportService
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.CoroutinesBridgeService
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.EnumConvertingService
import ru.lanterix.terminal.client.HardwareStateService
import ru.lanterix.terminal.client.ImagePathManagerService
import ru.lanterix.terminal.client.OnlineStoreWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.WebClientUtils
import ru.lanterix.terminal.client.api.ApplicationController
import ru.lanterix.terminal.client.api.cancellationReasons.CancellationReasonsController
import ru.lanterix.terminal.client.api.container.AppContainerController
import ru.lanterix.terminal.client.api.container.AppContainerService
import ru.lanterix.terminal.client.api.container.YandexDiskSender
import ru.lanterix.terminal.client.api.cookingPlaces.CookingPlacesController
import ru.lanterix.terminal.client.api.crmCustomer.CrmCustomerController
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.CrmCustomerServiceImpl
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.CrmCustomerBonusHoldServiceImpl
import ru.lanterix.terminal.client.api.preorders.PreordersController
import ru.lanterix.terminal.client.api.dictionaries.DictionariesController
import ru.lanterix.terminal.client.api.discounts.DiscountService
import ru.lanterix.terminal.client.api.discounts.FixedDiscountController
import ru.lanterix.terminal.client.api.findDevices.FindDevicesController
import ru.lanterix.terminal.client.api.findDevices.FindDevicesService
import ru.lanterix.terminal.client.api.findDevices.FindDevicesServiceImpl
import ru.lanterix.terminal.client.api.images.ImageController
import ru.lanterix.terminal.client.api.images.ImageManagerService
import ru.lanterix.terminal.client.api.kds.KitchenDisplayController
import ru.lanterix.terminal.client.api.kds.KitchenDisplayWebClientService
import ru.lanterix.terminal.client.api.log.LogService
import ru.lanterix.terminal.client.api.markups.FixedMarkupsController
import ru.lanterix.terminal.client.api.mattermost.MattermostService
import ru.lanterix.terminal.client.api.menu.MenuController
import ru.lanterix.terminal.client.api.nomenclature.ModifierLinksController
import ru.lanterix.terminal.client.api.nomenclature.ModifiersController
import ru.lanterix.terminal.client.api.nomenclature.NomenclatureHandler
import ru.lanterix.terminal.client.api.nomenclature.NomenclatureItemSalesController
import ru.lanterix.terminal.client.api.nomenclature.NomenclatureItemsController
import ru.lanterix.terminal.client.api.nomenclature.NomenclatureItemsSorter
import ru.lanterix.terminal.client.api.offers.OffersController
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferController
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferConverter
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferService
import ru.lanterix.terminal.client.api.order.KdsDeviceLocator
import ru.lanterix.terminal.client.api.order.OrderItemService
import ru.lanterix.terminal.client.api.order.OrderProcessingUtil
import ru.lanterix.terminal.client.api.order.OrdersControllerV2
import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.api.order.PriceModifiersController
import ru.lanterix.terminal.client.api.order.PriceModifiersService
import ru.lanterix.terminal.client.api.organizations.OrganizationsController
import ru.lanterix.terminal.client.api.paymentTypes.PaymentTypesController
import ru.lanterix.terminal.client.api.realKkm.RealKkmDevicesController
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptConverter
import ru.lanterix.terminal.client.api.realPos.PosDriverService
import ru.lanterix.terminal.client.api.realPos.RealPosDevicesController
import ru.lanterix.terminal.client.api.salePlaces.SalePlacesController
import ru.lanterix.terminal.client.api.soldout.SoldoutListController
import ru.lanterix.terminal.client.api.support.SupportController
import ru.lanterix.terminal.client.api.support.SupportService
import ru.lanterix.terminal.client.api.tableSchemas.TableSchemasController
import ru.lanterix.terminal.client.api.tags.TagsController
import ru.lanterix.terminal.client.api.terminalUsers.TerminalUsersController
import ru.lanterix.terminal.client.api.ticketPrinters.AtolTicketPrinterService
import ru.lanterix.terminal.client.api.ticketPrinters.NetworkTicketPrinterService
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterSettingsDictionary
import ru.lanterix.terminal.client.api.virtualKkm.VirtualKkmDeviceRepositoryWrapper
import ru.lanterix.terminal.client.api.virtualPos.VirtualPosDeviceRepositoryWrapper
import ru.lanterix.terminal.client.api.virtualKkm.VirtualKkmDevicesController
import ru.lanterix.terminal.client.api.virtualPos.VirtualPosDevicesController
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.dxbx.DxBxService
import ru.lanterix.terminal.client.dxbx.DxBxTaskManagerService
import ru.lanterix.terminal.client.managers.PosShiftManagerService
import ru.lanterix.terminal.client.marking.TrueApiService
import ru.lanterix.terminal.client.migration.TerminalMigrationServiceImpl
import ru.lanterix.terminal.client.scanner.NetworkScanner
import ru.lanterix.terminal.client.scanner.ScannerHolder
import ru.lanterix.terminal.client.scanner.discovery.atolKKM.AtolKKMPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.atolKKM.AtolKkmPrinterReceiver
import ru.lanterix.terminal.client.scanner.discovery.atolticketprinter.AtolTicketPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.atolticketprinter.AtolTicketPrinterReceiver
import ru.lanterix.terminal.client.scanner.discovery.bixolon.BixolonTicketPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.bixolon.BixolonTicketPrinterReceiver
import ru.lanterix.terminal.client.scanner.discovery.epson.EpsonDiscovery
import ru.lanterix.terminal.client.scanner.discovery.epson.EpsonReceiver
import ru.lanterix.terminal.client.scanner.discovery.sams4.SamsDiscovery
import ru.lanterix.terminal.client.scanner.discovery.sams4.SamsReceiver
import ru.lanterix.terminal.client.validators.offers.checker.OfferAvailabilityHandler
import ru.lanterix.terminal.client.validators.offers.common.OfferGiftProductsService
import ru.lanterix.terminal.client.validators.offers.multiplicity.OfferComboMultiplicityService
import ru.lanterix.terminal.client.versioning.TerminalVersionServiceImpl

/**
 * Composition root: builds each service and controller once, with its dependencies and the Android
 * implementations, in place of Spring.
 */
object ServiceLocator {

    /**
     * One mapper serves the whole graph: kitchenDisplayService, atolService, webClientUtils,
     * trueApiService, DxBxService and backofficeWebClientService are all given this instance.
     * RestJacksonConverter takes it through objectMapper(), so request bodies and services share
     * whatever JsonObjectMapper configured.
     */
    private val objectMapper: ObjectMapper by lazy { JsonObjectMapper().mapper() }

    /**
     * Accessors like this one run the lazy initializer on the first call and return the same
     * object on every later call. Kotlin's default lazy is synchronized, so concurrent first calls
     * still build it once.
     */
    fun objectMapper(): ObjectMapper = objectMapper

    /**
     * WTApplication.context is read when this initializer first runs, not when ServiceLocator
     * loads. atolService and appContainerService read it the same way, at their own first access.
     */
    private val deviceInformationService: DeviceInformationService by lazy { AndroidDeviceInformationService(WTApplication.context) }

    /**
     * Typed as the DeviceInformationService interface, so callers cannot rely on members of the
     * Android implementation.
     */
    fun deviceInformationService(): DeviceInformationService = deviceInformationService

    /**
     * Among the objects built here, only mattermostService takes this log service.
     */
    private val logService: LogService by lazy { AndroidLogService() }

    fun logService(): LogService = logService

    /**
     * This is the only repository with a public accessor; every other repository stays private to
     * this object and is handed only to the services and controllers built here.
     */
    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository by lazy { ApplicationSettingsDocumentRepositoryImpl() }

    fun applicationSettingsDocumentRepository(): ApplicationSettingsDocumentRepository = applicationSettingsDocumentRepository

    // The setting lanterix.mattermost.url (a system property) points the client at this machine's stand-in.
    private val mattermostService: MattermostService by lazy {
        // apply runs after the constructor, so mattermostUrl already holds the value the
        // constructor gave it. System.getProperty returns null when the property is unset, and the
        // elvis then writes that same value back. When the property is set, its text replaces the
        // URL before any caller receives this service.
        MattermostService(logService, deviceInformationService, applicationSettingsDocumentRepository).apply {
            mattermostUrl = System.getProperty("lanterix.mattermost.url") ?: mattermostUrl
        }
    }

    fun mattermostService(): MattermostService = mattermostService

    // The setting lanterix.yandexdisk.url (a system property) points the container upload at this machine's stand-in.
    private val appContainerService: AppContainerService by lazy {
        // apiUrl is read and written on YandexDiskSender itself, not on an instance, and only when
        // this initializer first runs, so anything using that class earlier sees the previous URL.
        // The assignment comes before the constructor, so the container service is built with the
        // override already in place.
        YandexDiskSender.apiUrl = System.getProperty("lanterix.yandexdisk.url") ?: YandexDiskSender.apiUrl
        AndroidAppContainerService(WTApplication.context, applicationSettingsDocumentRepository)
    }

    fun appContainerService(): AppContainerService = appContainerService

    /**
     * Pulling supportService builds mattermostService and appContainerService first, so its first
     * use applies both URL overrides. replicationService also takes this service, so the overrides
     * are in place once replication is built.
     */
    private val supportService: SupportService by lazy {
        AndroidSupportService(deviceInformationService, mattermostService, appContainerService, applicationSettingsDocumentRepository)
    }

    fun supportService(): SupportService = supportService

    /**
     * Each repository here is constructed with no arguments and then shared by every consumer that
     * names it, so two services naming the same repository hold one object. A repository that no
     * consumer touches is never constructed.
     */
    private val cancellationReasonDocumentRepository by lazy { CancellationReasonDocumentRepositoryImpl() }
    private val comboOffersDocumentRepository by lazy { ComboOffersDocumentRepositoryImpl() }
    private val cookingPlaceDocumentRepository by lazy { CookingPlaceDocumentRepositoryImpl() }
    private val dishDocumentRepository by lazy { DishDocumentRepositoryImpl() }
    private val dishGroupDocumentRepository by lazy { DishGroupDocumentRepositoryImpl() }
    private val encashmentDocumentRepository by lazy { EncashmentDocumentRepositoryImpl() }
    private val fixedDiscountDocumentRepository by lazy { FixedDiscountDocumentRepositoryImpl() }
    private val fixedMarkupDocumentRepository by lazy { FixedMarkupDocumentRepositoryImpl() }
    private val imageDocumentRepository by lazy { ImageDocumentRepositoryImpl() }
    private val kitchenDisplayDocumentRepository by lazy { KitchenDisplayDocumentRepositoryImpl() }
    private val menuDocumentRepository by lazy { MenuDocumentRepositoryImpl() }
    private val modifierDocumentRepository by lazy { ModifierDocumentRepositoryImpl() }
    private val modifierGroupDocumentRepository by lazy { ModifierGroupDocumentRepositoryImpl() }
    private val modifierLinkDocumentRepository by lazy { ModifierLinkDocumentRepositoryImpl() }
    private val onlineInterfaceDocumentRepository by lazy { OnlineInterfaceDocumentRepositoryImpl() }
    private val onlineOfferDocumentRepository by lazy { OnlineOfferDocumentRepositoryImpl() }
    private val organizationDocumentRepository by lazy { OrganizationDocumentRepositoryImpl() }
    private val paymentTypeDocumentRepository by lazy { PaymentTypeDocumentRepositoryImpl() }
    private val preorderInfoDocumentRepository by lazy { PreorderInfoDocumentRepositoryImpl() }
    private val salePlaceDocumentRepository by lazy { SalePlaceDocumentRepositoryImpl() }
    private val scheduledDiscountDocumentRepository by lazy { ScheduledDiscountDocumentRepositoryImpl() }
    private val soldoutListDocumentRepository by lazy { SoldoutListDocumentRepositoryImpl() }
    private val specialSetDocumentRepository by lazy { SpecialSetDocumentRepositoryImpl() }
    private val sysExtrasDocumentRepository by lazy { SysExtrasDocumentRepositoryImpl() }
    private val tableSchemeDocumentRepository by lazy { TableSchemeDocumentRepositoryImpl() }
    private val tagDocumentRepository by lazy { TagDocumentRepositoryImpl() }
    private val templateDocumentRepository by lazy { TemplateDocumentRepositoryImpl() }
    private val terminalUserDocumentRepository by lazy { TerminalUserDocumentRepositoryImpl() }
    private val kkmDeviceDocumentRepository by lazy { KkmDeviceDocumentRepositoryImpl() }
    private val virtualKkmDeviceDocumentRepository by lazy { VirtualKkmDeviceDocumentRepositoryImpl() }
    private val virtualPosDeviceDocumentRepository by lazy { VirtualPosDeviceDocumentRepositoryImpl() }
    private val shiftDocumentRepository by lazy { ShiftDocumentRepositoryImpl() }
    /**
     * The order repository has the most consumers of any object here, more than ten, including
     * shiftManagerService, applicationState, ordersService, ordersControllerV2 and
     * replicationService.
     */
    private val orderDocumentV2Repository by lazy { OrderDocumentV2RepositoryImpl() }
    private val tableOrderDocumentRepository by lazy { TableOrderDocumentRepositoryImpl() }
    private val posDeviceDocumentRepository by lazy { PosDeviceDocumentRepositoryImpl() }

    /**
     * This one ShiftManagerService is shared by applicationState, realKkmDevicesController,
     * virtualKkmDevicesController and ordersControllerV2. Its four repositories are the same
     * objects that the two KKM controllers also receive directly.
     */
    private val shiftManagerService by lazy {
        ShiftManagerService(shiftDocumentRepository, orderDocumentV2Repository, tableOrderDocumentRepository, encashmentDocumentRepository)
    }

    // The setting lanterix.domain (a system property, one %s for the layer) points the back office at this
    // machine's stand-in; by default a plain layer goes where a dotted "<layer>.<domain>" layer would.
    private val applicationState: ApplicationState by lazy {
        // apply sets the three properties and only then calls onApplicationStarted, so that call
        // already sees both versions and the back-office domain; moving it above them would run it
        // before these values exist. Many services take applicationState, including
        // backofficeWebClientService, so whichever of them is built first triggers this whole
        // block.
        ApplicationState(
            applicationSettingsDocumentRepository, kkmDeviceDocumentRepository, posDeviceDocumentRepository,
            virtualKkmDeviceDocumentRepository, virtualPosDeviceDocumentRepository, soldoutListDocumentRepository,
            specialSetDocumentRepository, sysExtrasDocumentRepository, dishDocumentRepository,
            modifierLinkDocumentRepository, cookingPlaceDocumentRepository, tableOrderDocumentRepository,
            orderDocumentV2Repository, preorderInfoDocumentRepository, shiftDocumentRepository, shiftManagerService,
            paymentTypeDocumentRepository, onlineInterfaceDocumentRepository, kitchenDisplayDocumentRepository,
            salePlaceDocumentRepository, tableSchemeDocumentRepository
        ).apply {
            clientApiVersion = "/v1"
            // BuildConfig.SERVER_VERSION is fixed at build time. It must be assigned before the
            // next line, which embeds serverApiVersion in the default template; swapping the two
            // lines would embed whatever serverApiVersion held after construction.
            serverApiVersion = BuildConfig.SERVER_VERSION
            backofficeDomain = System.getProperty("lanterix.domain") ?: "http://%s.localhost/wt$serverApiVersion"
            onApplicationStarted()
        }
    }

    fun applicationState(): ApplicationState = applicationState

    /**
     * ImageManagerService is constructed inline, so this controller holds the only instance. It
     * wraps the shared backofficeWebClientService, so the first access here also builds
     * applicationState.
     */
    private val imageController by lazy { ImageController(ImageManagerService(backofficeWebClientService)) }

    fun imageController(): ImageController = imageController

    private val appContainerController by lazy { AppContainerController(appContainerService) }

    fun appContainerController(): AppContainerController = appContainerController

    private val supportServiceController by lazy { SupportController(supportService) }

    fun supportServiceController(): SupportController = supportServiceController

    /**
     * This calls replicationService() where some controllers below read the property directly;
     * both reach the same lazy. So whichever controller first needs replication builds
     * ReplicationService and starts its 60-second executor.
     */
    private val cancellationReasonsController by lazy { CancellationReasonsController(cancellationReasonDocumentRepository, replicationService()) }

    fun cancellationReasonsController(): CancellationReasonsController = cancellationReasonsController

    private val cookingPlacesController by lazy { CookingPlacesController(cookingPlaceDocumentRepository, replicationService()) }

    fun cookingPlacesController(): CookingPlacesController = cookingPlacesController

    /**
     * Takes only replicationService, so its first use builds the whole replication graph,
     * including backofficeWebClientService and applicationState.
     */
    private val dictionariesController by lazy { DictionariesController(replicationService()) }

    fun dictionariesController(): DictionariesController = dictionariesController

    /**
     * The same fixedDiscountDocumentRepository goes to priceModifiersService, ordersControllerV2
     * and replicationService, so all four hold one repository object.
     */
    private val fixedDiscountController by lazy { FixedDiscountController(fixedDiscountDocumentRepository, replicationService(), applicationState) }

    fun fixedDiscountController(): FixedDiscountController = fixedDiscountController

    private val fixedMarkupsController by lazy { FixedMarkupsController(fixedMarkupDocumentRepository, replicationService(), applicationState) }

    fun fixedMarkupsController(): FixedMarkupsController = fixedMarkupsController

    private val menuController by lazy { MenuController(menuDocumentRepository, applicationState, replicationService()) }

    fun menuController(): MenuController = menuController

    private val modifierLinksController by lazy {
        // Gets both applicationState and backofficeWebClientService. The client is itself built
        // from applicationState, so the first access here constructs applicationState once and
        // passes that same object both directly and inside the client.
        ModifierLinksController(modifierLinkDocumentRepository, dishDocumentRepository, replicationService(), applicationState, backofficeWebClientService)
    }

    fun modifierLinksController(): ModifierLinksController = modifierLinksController

    private val modifiersController by lazy {
        ModifiersController(modifierDocumentRepository, modifierGroupDocumentRepository, replicationService(), applicationState, backofficeWebClientService)
    }

    fun modifiersController(): ModifiersController = modifiersController

    private val nomenclatureItemsController by lazy {
        // Unlike the neighbouring nomenclature controllers, this one takes no replication service.
        // It is also the only controller here given imagePathManagerService, the same instance
        // that backofficeWebClientService holds.
        NomenclatureItemsController(dishDocumentRepository, dishGroupDocumentRepository, applicationState, imagePathManagerService, backofficeWebClientService)
    }

    fun nomenclatureItemsController(): NomenclatureItemsController = nomenclatureItemsController

    private val nomenclatureItemSalesController by lazy {
        // The sale repository is created inline rather than as a shared field, so this controller
        // is its only holder in this graph.
        NomenclatureItemSalesController(NomenclatureItemSaleDocumentRepositoryImpl(), dishDocumentRepository, replicationService())
    }

    fun nomenclatureItemSalesController(): NomenclatureItemSalesController = nomenclatureItemSalesController

    private val organizationsController by lazy { OrganizationsController(organizationDocumentRepository, replicationService()) }

    fun organizationsController(): OrganizationsController = organizationsController

    /**
     * Built from its repository alone, with no replication service or application state.
     */
    private val paymentTypesController by lazy { PaymentTypesController(paymentTypeDocumentRepository) }

    fun paymentTypesController(): PaymentTypesController = paymentTypesController

    private val salePlacesController by lazy { SalePlacesController(salePlaceDocumentRepository, replicationService()) }

    fun salePlacesController(): SalePlacesController = salePlacesController

    private val soldoutListController by lazy {
        SoldoutListController(soldoutListDocumentRepository, replicationService(), applicationState, backofficeWebClientService)
    }

    fun soldoutListController(): SoldoutListController = soldoutListController

    private val tableSchemasController by lazy { TableSchemasController(tableSchemeDocumentRepository, replicationService()) }

    fun tableSchemasController(): TableSchemasController = tableSchemasController

    private val tagsController by lazy { TagsController(tagDocumentRepository, replicationService()) }

    fun tagsController(): TagsController = tagsController

    private val terminalUsersController by lazy { TerminalUsersController(terminalUserDocumentRepository, replicationService()) }

    fun terminalUsersController(): TerminalUsersController = terminalUsersController

    /**
     * Shares comboOffersDocumentRepository and specialSetDocumentRepository with
     * replicationService and with the OfferAvailabilityHandler inside ordersControllerV2.
     */
    private val offersController by lazy {
        OffersController(replicationService(), applicationState, comboOffersDocumentRepository, specialSetDocumentRepository)
    }

    fun offersController(): OffersController = offersController

    /**
     * One kitchen display client is shared by ordersService, kitchenDisplayController and
     * kdsDeviceLocator, and it uses the common objectMapper.
     */
    private val kitchenDisplayService by lazy { KitchenDisplayWebClientService(objectMapper) }

    /**
     * One dictionary is shared by networkTicketPrinterService, kitchenDisplayController,
     * realKkmDevicesController, every discovery in networkScanner and the AtolTicketPrinterService
     * inside kdsDeviceLocator, so they all hold a single instance.
     */
    private val ticketPrinterSettingsDictionary by lazy { TicketPrinterSettingsDictionary() }

    /**
     * Shared by onlineOfferController, ordersService and ordersControllerV2; the
     * OnlineOfferConverter is created inline and belongs to this service alone. Building it also
     * builds backofficeWebClientService and applicationState.
     */
    private val onlineOfferService by lazy {
        OnlineOfferService(
            applicationSettingsDocumentRepository, onlineOfferDocumentRepository, orderDocumentV2Repository,
            tableOrderDocumentRepository, applicationState, kkmDeviceDocumentRepository, virtualKkmDeviceDocumentRepository,
            organizationDocumentRepository, paymentTypeDocumentRepository, backofficeWebClientService,
            preorderInfoDocumentRepository, OnlineOfferConverter()
        )
    }

    private val onlineOfferController by lazy { OnlineOfferController(onlineOfferService) }

    fun onlineOfferController(): OnlineOfferController = onlineOfferController

    /**
     * Building ordersService also builds onlineOfferService and kitchenDisplayService, and the
     * EnumConvertingService is created inline for this service only. ordersService then goes to
     * networkTicketPrinterService, crmCustomerController, ordersControllerV2 and the Atol ticket
     * printer service.
     */
    private val ordersService by lazy {
        OrdersService(
            applicationState, orderDocumentV2Repository, tableOrderDocumentRepository, cookingPlaceDocumentRepository,
            kitchenDisplayDocumentRepository, kitchenDisplayService, EnumConvertingService(),
            onlineOfferService,
            salePlaceDocumentRepository, tableSchemeDocumentRepository, applicationSettingsDocumentRepository
        )
    }

    /**
     * AndroidImageProcessorService is created inline for this service alone. The service is then
     * shared by SamsReceiver, kitchenDisplayController, kdsDeviceLocator and
     * findDevicesController, so all of them call one object.
     */
    private val networkTicketPrinterService by lazy {
        NetworkTicketPrinterService(
            ticketPrinterSettingsDictionary, ordersService, imageDocumentRepository, templateDocumentRepository,
            AndroidImageProcessorService(), specialSetDocumentRepository
        )
    }

    fun networkTicketPrinterService(): NetworkTicketPrinterService = networkTicketPrinterService

    private val kitchenDisplayController by lazy {
        // Reads the replicationService property directly where earlier controllers call
        // replicationService(); both give the same instance.
        KitchenDisplayController(
            backofficeWebClientService, replicationService, kitchenDisplayDocumentRepository, kitchenDisplayService,
            ticketPrinterSettingsDictionary, networkTicketPrinterService
        )
    }

    fun kitchenDisplayController(): KitchenDisplayController = kitchenDisplayController

    /**
     * One AtolService wraps an AndroidAtolFactoryService made from WTApplication.context on first
     * access. realKkmDevicesController, ordersControllerV2, the Atol KKM receiver and the Atol
     * ticket printer service all share it.
     */
    private val atolService by lazy { AtolService(AndroidAtolFactoryService(WTApplication.context), objectMapper) }

    private val realKkmDevicesController by lazy {
        // Receives shiftManagerService together with the shift, order, table-order and encashment
        // repositories that service already holds, so the controller and the manager work on the
        // same repository objects.
        RealKkmDevicesController(
            backofficeWebClientService, replicationService, kkmDeviceDocumentRepository, applicationSettingsDocumentRepository,
            atolService, applicationState, encashmentDocumentRepository, tableOrderDocumentRepository,
            orderDocumentV2Repository, virtualKkmDeviceDocumentRepository, kitchenDisplayDocumentRepository,
            shiftDocumentRepository, ticketPrinterSettingsDictionary, shiftManagerService
        )
    }

    fun realKkmDevicesController(): RealKkmDevicesController = realKkmDevicesController

    /**
     * findDevicesService() hands this object out as the FindDevicesService interface, while
     * findDevicesController receives the same FindDevicesServiceImpl instance.
     */
    private val findDevicesService by lazy { FindDevicesServiceImpl() }

    fun findDevicesService(): FindDevicesService = findDevicesService

    // The UDP discoveries broadcast to the address of the setting lanterix.scanner.broadcast (BasicDiscovery).
    private val networkScanner by lazy {
        // One ScannerHolder is passed both to NetworkScanner and to each of the five discoveries,
        // so all six objects refer to the same holder.
        val holder = ScannerHolder()
        // The also block runs once this scanner exists and before the lazy returns it, so the
        // first networkScanner access starts the check. scheduleWithFixedDelay queues each run
        // only after the previous one ends, so stateVerifying never overlaps itself and runs on
        // the executor's thread, not the caller's. If one run throws, the executor schedules no
        // further runs.
        NetworkScanner(
            holder,
            EpsonDiscovery(EpsonReceiver(), holder, ticketPrinterSettingsDictionary),
            SamsDiscovery(SamsReceiver(networkTicketPrinterService), holder, ticketPrinterSettingsDictionary),
            BixolonTicketPrinterDiscovery(BixolonTicketPrinterReceiver(), holder, ticketPrinterSettingsDictionary),
            AtolTicketPrinterDiscovery(AtolTicketPrinterReceiver(), holder, ticketPrinterSettingsDictionary),
            AtolKKMPrinterDiscovery(AtolKkmPrinterReceiver(atolService), holder, ticketPrinterSettingsDictionary)
        ).also {
            // NetworkScanner.stateVerifying's @Scheduled(fixedDelay = 3000), run as Spring ran it: from the start, 3 s
            // after each run.
            Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(it::stateVerifying, 0, 3, TimeUnit.SECONDS)
        }
    }

    /**
     * Because of that scheduling, the first call here, or to findDevicesController, starts the
     * background check if the scanner has not been built yet.
     */
    fun networkScanner(): NetworkScanner = networkScanner

    /**
     * Shared by priceModifiersService and ordersControllerV2.
     */
    private val crmCustomerBonusHoldService by lazy { CrmCustomerBonusHoldServiceImpl(applicationState, backofficeWebClientService) }

    /**
     * Shared by crmCustomerController and ordersControllerV2.
     */
    private val crmCustomerService by lazy { CrmCustomerServiceImpl(applicationState, backofficeWebClientService) }

    /**
     * Shared by trueApiService and by the DxBxService built inside ordersControllerV2.
     */
    private val webClientUtils by lazy { WebClientUtils(applicationState, objectMapper) }

    /**
     * Holds its own TrueApiDocumentRepositoryImpl, created inline, and is shared by
     * ordersControllerV2 and replicationService. So building replication also builds this service
     * and webClientUtils.
     */
    private val trueApiService by lazy {
        TrueApiService(
            objectMapper, TrueApiDocumentRepositoryImpl(), organizationDocumentRepository, applicationState,
            virtualKkmDeviceDocumentRepository, kkmDeviceDocumentRepository, tableOrderDocumentRepository,
            orderDocumentV2Repository, webClientUtils
        )
    }

    /**
     * Shared by discountService, priceModifiersController and ordersControllerV2. Because
     * discountService also wraps it, every path reaches the same instance.
     */
    private val priceModifiersService by lazy {
        PriceModifiersService(
            fixedDiscountDocumentRepository, fixedMarkupDocumentRepository, scheduledDiscountDocumentRepository,
            orderDocumentV2Repository, crmCustomerBonusHoldService
        )
    }

    /**
     * Shared by orderProcessingUtil and ordersControllerV2.
     */
    private val discountService by lazy { DiscountService(scheduledDiscountDocumentRepository, priceModifiersService) }

    /**
     * Shared by priceModifiersController, ordersControllerV2 and preordersController.
     */
    private val orderProcessingUtil by lazy {
        OrderProcessingUtil(orderDocumentV2Repository, preorderInfoDocumentRepository, discountService, tableOrderDocumentRepository)
    }

    private val priceModifiersController by lazy {
        PriceModifiersController(orderDocumentV2Repository, tableOrderDocumentRepository, priceModifiersService, orderProcessingUtil)
    }

    fun priceModifiersController(): PriceModifiersController = priceModifiersController

    /**
     * Besides its own accessor, this controller is passed into ordersControllerV2, so the order
     * controller calls the same object that crmCustomerController() returns.
     */
    private val crmCustomerController by lazy {
        CrmCustomerController(
            backofficeWebClientService, replicationService, orderDocumentV2Repository, ordersService,
            crmCustomerService, specialSetDocumentRepository
        )
    }

    fun crmCustomerController(): CrmCustomerController = crmCustomerController

    /**
     * The AtolTicketPrinterService is built inline and reachable only through this locator. The
     * locator itself is shared by posShiftManagerService, ordersControllerV2, the DxBx task
     * manager, virtualKkmDevicesController and preordersController.
     */
    private val kdsDeviceLocator by lazy {
        KdsDeviceLocator(
            kitchenDisplayService, networkTicketPrinterService,
            AtolTicketPrinterService(
                atolService, ticketPrinterSettingsDictionary, ordersService, imageDocumentRepository,
                templateDocumentRepository, specialSetDocumentRepository
            )
        )
    }

    /**
     * posDriverService and the three POS repositories are declared further down. This works
     * because every lazy delegate exists once the object is initialised, and initializers run only
     * on first access. A cycle between initializers would re-enter them without end. Shared by
     * ordersControllerV2 and realPosDevicesController.
     */
    private val posShiftManagerService by lazy {
        PosShiftManagerService(
            applicationState, posDeviceDocumentRepository, posDriverService,
            posShiftDocumentRepository, posPaymentDocumentRepository, posRefundDocumentRepository,
            orderDocumentV2Repository, kitchenDisplayDocumentRepository, kdsDeviceLocator
        )
    }

    /**
     * The objects created inline in this argument list exist only inside this controller:
     * OrderItemService, OfferAvailabilityHandler with its gift and combo services,
     * KkmDriverReceiptConverter, and DxBxTaskManagerService with its task repository and
     * DxBxService. Arguments are positional, so two arguments of the same type swapped in place
     * would still compile.
     */
    private val ordersControllerV2 by lazy {
        OrdersControllerV2(
            backofficeWebClientService, replicationService, applicationSettingsDocumentRepository, orderDocumentV2Repository,
            tableOrderDocumentRepository, paymentTypeDocumentRepository, applicationState, atolService,
            kkmDeviceDocumentRepository, posShiftManagerService, terminalUserDocumentRepository,
            virtualKkmDeviceDocumentRepository, virtualPosDeviceDocumentRepository,
            OrderItemService(
                organizationDocumentRepository, dishDocumentRepository, modifierLinkDocumentRepository, modifierDocumentRepository,
                modifierGroupDocumentRepository, applicationState, replicationService
            ),
            ordersService, fixedDiscountDocumentRepository, cookingPlaceDocumentRepository, kitchenDisplayDocumentRepository,
            kdsDeviceLocator, organizationDocumentRepository, specialSetDocumentRepository, shiftDocumentRepository,
            preorderInfoDocumentRepository, priceModifiersService, discountService,
            OfferAvailabilityHandler(
                applicationState, OfferGiftProductsService(dishDocumentRepository), OfferComboMultiplicityService(),
                specialSetDocumentRepository, comboOffersDocumentRepository
            ),
            KkmDriverReceiptConverter(), onlineOfferService, cancellationReasonDocumentRepository, crmCustomerController,
            orderProcessingUtil, crmCustomerBonusHoldService, templateDocumentRepository, imageDocumentRepository,
            crmCustomerService, shiftManagerService, trueApiService,
            DxBxTaskManagerService(
                DxBxTaskDocumentRepositoryImpl(), DxBxService(applicationState, deviceInformationService, objectMapper, webClientUtils),
                organizationDocumentRepository, tableOrderDocumentRepository, kdsDeviceLocator,
                virtualKkmDeviceDocumentRepository, kkmDeviceDocumentRepository, kitchenDisplayDocumentRepository
            )
        )
    }

    fun ordersControllerV2(): OrdersControllerV2 = ordersControllerV2

    /**
     * Shared by virtualKkmDevicesController and replicationService.
     */
    private val virtualKkmDeviceRepositoryWrapper by lazy {
        VirtualKkmDeviceRepositoryWrapper(virtualKkmDeviceDocumentRepository, backofficeWebClientService, applicationState, kkmDeviceDocumentRepository)
    }

    /**
     * Shared by virtualPosDevicesController and replicationService.
     */
    private val virtualPosDeviceRepositoryWrapper by lazy {
        VirtualPosDeviceRepositoryWrapper(virtualPosDeviceDocumentRepository, backofficeWebClientService, applicationState)
    }

    /**
     * Takes the wrapper rather than virtualKkmDeviceDocumentRepository directly. It also gets
     * shiftManagerService together with the four repositories that service holds.
     */
    private val virtualKkmDevicesController by lazy {
        VirtualKkmDevicesController(
            backofficeWebClientService, replicationService, applicationState, virtualKkmDeviceRepositoryWrapper,
            orderDocumentV2Repository, tableOrderDocumentRepository, kitchenDisplayDocumentRepository, kdsDeviceLocator,
            terminalUserDocumentRepository, shiftDocumentRepository, shiftManagerService, encashmentDocumentRepository
        )
    }

    fun virtualKkmDevicesController(): VirtualKkmDevicesController = virtualKkmDevicesController

    private val virtualPosDevicesController by lazy {
        VirtualPosDevicesController(
            backofficeWebClientService, replicationService, applicationState, virtualPosDeviceRepositoryWrapper,
            tableOrderDocumentRepository
        )
    }

    fun virtualPosDevicesController(): VirtualPosDevicesController = virtualPosDevicesController

    /**
     * posDriverService is shared by posShiftManagerService and realPosDevicesController. The three
     * POS repositories below go to those same two consumers and nowhere else in this graph.
     */
    private val posDriverService by lazy { PosDriverService(posDeviceDocumentRepository) }
    private val posShiftDocumentRepository by lazy { PosShiftDocumentRepositoryImpl() }
    private val posPaymentDocumentRepository by lazy { PosPaymentDocumentRepositoryImpl() }
    private val posRefundDocumentRepository by lazy { PosRefundDocumentRepositoryImpl() }

    private val realPosDevicesController by lazy {
        RealPosDevicesController(
            backofficeWebClientService, posShiftDocumentRepository, posPaymentDocumentRepository, posRefundDocumentRepository,
            posDeviceDocumentRepository, posDriverService, posShiftManagerService, applicationState
        )
    }

    fun realPosDevicesController(): RealPosDevicesController = realPosDevicesController

    /**
     * First access builds three controllers and networkScanner, so it starts the 3-second scanner
     * check. Through kitchenDisplayController and realKkmDevicesController it also builds
     * replicationService with its 60-second executor, if neither has been built yet.
     */
    private val findDevicesController by lazy {
        FindDevicesController(
            backofficeWebClientService, kitchenDisplayController, realKkmDevicesController, realPosDevicesController,
            networkTicketPrinterService, networkScanner, findDevicesService
        )
    }

    fun findDevicesController(): FindDevicesController = findDevicesController

    /**
     * Shares orderProcessingUtil and kdsDeviceLocator with ordersControllerV2, so both controllers
     * use the same instances.
     */
    private val preordersController by lazy {
        PreordersController(
            backofficeWebClientService, preorderInfoDocumentRepository, orderDocumentV2Repository, tableOrderDocumentRepository,
            shiftDocumentRepository, applicationState, virtualKkmDeviceDocumentRepository, kitchenDisplayDocumentRepository,
            kdsDeviceLocator, applicationSettingsDocumentRepository, orderProcessingUtil
        )
    }

    fun preordersController(): PreordersController = preordersController

    /**
     * Shared by backofficeWebClientService and nomenclatureItemsController.
     */
    private val imagePathManagerService by lazy { ImagePathManagerService() }

    /**
     * Built from applicationState, so its first access runs applicationState's apply block,
     * onApplicationStarted included, before this client exists. Many controllers,
     * replicationService, and the online offer and CRM services depend on it.
     */
    private val backofficeWebClientService by lazy {
        BackofficeWebClientService(applicationState, objectMapper, deviceInformationService, imagePathManagerService)
    }

    fun backofficeWebClientService(): BackofficeWebClientService = backofficeWebClientService

    /**
     * Besides its own accessor, only applicationController takes this service.
     */
    private val hardwareStateService by lazy {
        HardwareStateService(
            backofficeWebClientService, applicationSettingsDocumentRepository, applicationState,
            kkmDeviceDocumentRepository, virtualKkmDeviceDocumentRepository, virtualPosDeviceDocumentRepository
        )
    }

    fun hardwareStateService(): HardwareStateService = hardwareStateService

    /**
     * Shared by replicationService and applicationController.
     */
    private val terminalVersionService by lazy { TerminalVersionServiceImpl(deviceInformationService) }

    /**
     * Building this also builds both virtual device wrappers, trueApiService, supportService with
     * its URL overrides, and many of the repositories above. TableHashDocumentRepositoryImpl,
     * CurrencyDocumentRepositoryImpl, OnlineStoreWebClientService and NomenclatureHandler with its
     * sorter are created inline and belong to this service alone.
     */
    private val replicationService by lazy {
        ReplicationService(
            backofficeWebClientService, applicationSettingsDocumentRepository, TableHashDocumentRepositoryImpl(),
            orderDocumentV2Repository, tableOrderDocumentRepository, encashmentDocumentRepository, applicationState,
            shiftDocumentRepository, virtualKkmDeviceDocumentRepository, kkmDeviceDocumentRepository,
            cookingPlaceDocumentRepository, dishDocumentRepository, dishGroupDocumentRepository,
            virtualKkmDeviceRepositoryWrapper, virtualPosDeviceRepositoryWrapper,
            paymentTypeDocumentRepository, terminalUserDocumentRepository, modifierLinkDocumentRepository,
            comboOffersDocumentRepository, specialSetDocumentRepository, tagDocumentRepository,
            tableSchemeDocumentRepository, salePlaceDocumentRepository, cancellationReasonDocumentRepository,
            fixedDiscountDocumentRepository, fixedMarkupDocumentRepository, scheduledDiscountDocumentRepository,
            modifierDocumentRepository, modifierGroupDocumentRepository, organizationDocumentRepository,
            preorderInfoDocumentRepository, soldoutListDocumentRepository, CurrencyDocumentRepositoryImpl(),
            onlineOfferDocumentRepository, OnlineStoreWebClientService(applicationState, backofficeWebClientService),
            sysExtrasDocumentRepository, onlineInterfaceDocumentRepository, templateDocumentRepository,
            imageDocumentRepository, menuDocumentRepository, terminalVersionService,
            deviceInformationService, supportService, NomenclatureHandler(NomenclatureItemsSorter()),
            trueApiService
        ).also {
            // CoroutinesBridgeService's @Scheduled(fixedDelay = 60000), run as Spring ran it: from the start, 60 s
            // after each run.
            val bridge = CoroutinesBridgeService(it)
            // The bridge gets it, the fresh ReplicationService, instead of reading
            // replicationService, so the executor thread never goes through the lazy while it is
            // still initialising. The first replication starts at once on that thread, not the
            // caller's. Runs never overlap, and if one throws, the executor schedules no further
            // runs.
            Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(bridge::blockingReplicateAllTables, 0, 60, TimeUnit.SECONDS)
        }
    }

    /**
     * The first call here starts the replication executor as a side effect.
     */
    fun replicationService(): ReplicationService = replicationService

    // Built as the production profile, so a start signs the previous user out (bootstrap).
    private val applicationController by lazy {
        // TerminalDocumentRepositoryImpl and TerminalMigrationServiceImpl are created inline and
        // held by this controller alone. First access also builds hardwareStateService and
        // replicationService, which starts its executor.
        ApplicationController(
            applicationState, backofficeWebClientService, applicationSettingsDocumentRepository, TerminalDocumentRepositoryImpl(),
            terminalUserDocumentRepository, replicationService, terminalVersionService, hardwareStateService,
            TerminalMigrationServiceImpl(), deviceInformationService, "production", tableSchemeDocumentRepository,
            salePlaceDocumentRepository
        )
    }

    fun applicationController(): ApplicationController = applicationController
}
