package lanterix.webterminal

import com.fasterxml.jackson.databind.ObjectMapper
import lanterix.webterminal.container.AndroidAppContainerService
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl
import lanterix.webterminal.database.CookingPlaceDocumentRepositoryImpl
import lanterix.webterminal.database.DishDocumentRepositoryImpl
import lanterix.webterminal.database.EncashmentDocumentRepositoryImpl
import lanterix.webterminal.database.KitchenDisplayDocumentRepositoryImpl
import lanterix.webterminal.database.KkmDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.ModifierLinkDocumentRepositoryImpl
import lanterix.webterminal.database.OnlineInterfaceDocumentRepositoryImpl
import lanterix.webterminal.database.OrderDocumentV2RepositoryImpl
import lanterix.webterminal.database.PaymentTypeDocumentRepositoryImpl
import lanterix.webterminal.database.PosDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.PreorderInfoDocumentRepositoryImpl
import lanterix.webterminal.database.SalePlaceDocumentRepositoryImpl
import lanterix.webterminal.database.ShiftDocumentRepositoryImpl
import lanterix.webterminal.database.SoldoutListDocumentRepositoryImpl
import lanterix.webterminal.database.SpecialSetDocumentRepositoryImpl
import lanterix.webterminal.database.SysExtrasDocumentRepositoryImpl
import lanterix.webterminal.database.TableOrderDocumentRepositoryImpl
import lanterix.webterminal.database.TableSchemeDocumentRepositoryImpl
import lanterix.webterminal.database.VirtualKkmDeviceDocumentRepositoryImpl
import lanterix.webterminal.database.VirtualPosDeviceDocumentRepositoryImpl
import lanterix.webterminal.device.AndroidDeviceInformationService
import lanterix.webterminal.log.AndroidLogService
import lanterix.webterminal.support.AndroidSupportService
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.HardwareStateService
import ru.lanterix.terminal.client.ImagePathManagerService
import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.api.container.AppContainerController
import ru.lanterix.terminal.client.api.container.AppContainerService
import ru.lanterix.terminal.client.api.images.ImageController
import ru.lanterix.terminal.client.api.images.ImageManagerService
import ru.lanterix.terminal.client.api.log.LogService
import ru.lanterix.terminal.client.api.mattermost.MattermostService
import ru.lanterix.terminal.client.api.support.SupportController
import ru.lanterix.terminal.client.api.support.SupportService
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository

/**
 * Composition root: builds each service and controller once, with its dependencies and the Android
 * implementations, in place of Spring.
 */
object ServiceLocator {

    private val objectMapper: ObjectMapper by lazy { JsonObjectMapper().mapper() }

    fun objectMapper(): ObjectMapper = objectMapper

    private val deviceInformationService: DeviceInformationService by lazy { AndroidDeviceInformationService(WTApplication.context) }

    fun deviceInformationService(): DeviceInformationService = deviceInformationService

    private val logService: LogService by lazy { AndroidLogService() }

    fun logService(): LogService = logService

    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository by lazy { ApplicationSettingsDocumentRepositoryImpl() }

    fun applicationSettingsDocumentRepository(): ApplicationSettingsDocumentRepository = applicationSettingsDocumentRepository

    // The setting lanterix.mattermost.url (a system property) points the client at this machine's stand-in.
    private val mattermostService: MattermostService by lazy {
        MattermostService(logService, deviceInformationService, applicationSettingsDocumentRepository).apply {
            mattermostUrl = System.getProperty("lanterix.mattermost.url") ?: mattermostUrl
        }
    }

    fun mattermostService(): MattermostService = mattermostService

    private val appContainerService: AppContainerService by lazy {
        AndroidAppContainerService(WTApplication.context, applicationSettingsDocumentRepository)
    }

    fun appContainerService(): AppContainerService = appContainerService

    private val supportService: SupportService by lazy {
        AndroidSupportService(deviceInformationService, mattermostService, appContainerService, applicationSettingsDocumentRepository)
    }

    fun supportService(): SupportService = supportService

    private val kkmDeviceDocumentRepository by lazy { KkmDeviceDocumentRepositoryImpl() }
    private val virtualKkmDeviceDocumentRepository by lazy { VirtualKkmDeviceDocumentRepositoryImpl() }
    private val virtualPosDeviceDocumentRepository by lazy { VirtualPosDeviceDocumentRepositoryImpl() }
    private val shiftDocumentRepository by lazy { ShiftDocumentRepositoryImpl() }
    private val orderDocumentV2Repository by lazy { OrderDocumentV2RepositoryImpl() }
    private val tableOrderDocumentRepository by lazy { TableOrderDocumentRepositoryImpl() }

    private val shiftManagerService by lazy {
        ShiftManagerService(shiftDocumentRepository, orderDocumentV2Repository, tableOrderDocumentRepository, EncashmentDocumentRepositoryImpl())
    }

    // The setting lanterix.domain (a system property, one %s for the layer) points the back office at this
    // machine's stand-in; by default a plain layer goes where a dotted "<layer>.<domain>" layer would.
    private val applicationState: ApplicationState by lazy {
        ApplicationState(
            applicationSettingsDocumentRepository, kkmDeviceDocumentRepository, PosDeviceDocumentRepositoryImpl(),
            virtualKkmDeviceDocumentRepository, virtualPosDeviceDocumentRepository, SoldoutListDocumentRepositoryImpl(),
            SpecialSetDocumentRepositoryImpl(), SysExtrasDocumentRepositoryImpl(), DishDocumentRepositoryImpl(),
            ModifierLinkDocumentRepositoryImpl(), CookingPlaceDocumentRepositoryImpl(), tableOrderDocumentRepository,
            orderDocumentV2Repository, PreorderInfoDocumentRepositoryImpl(), shiftDocumentRepository, shiftManagerService,
            PaymentTypeDocumentRepositoryImpl(), OnlineInterfaceDocumentRepositoryImpl(), KitchenDisplayDocumentRepositoryImpl(),
            SalePlaceDocumentRepositoryImpl(), TableSchemeDocumentRepositoryImpl()
        ).apply {
            clientApiVersion = "/v1"
            serverApiVersion = BuildConfig.SERVER_VERSION
            backofficeDomain = System.getProperty("lanterix.domain") ?: "http://%s.localhost/wt$serverApiVersion"
            onApplicationStarted()
        }
    }

    fun applicationState(): ApplicationState = applicationState

    private val imageController by lazy { ImageController(ImageManagerService(backofficeWebClientService)) }

    fun imageController(): ImageController = imageController

    private val appContainerController by lazy { AppContainerController(appContainerService) }

    fun appContainerController(): AppContainerController = appContainerController

    private val supportServiceController by lazy { SupportController(supportService) }

    fun supportServiceController(): SupportController = supportServiceController

    private val imagePathManagerService by lazy { ImagePathManagerService() }

    private val backofficeWebClientService by lazy {
        BackofficeWebClientService(applicationState, objectMapper, deviceInformationService, imagePathManagerService)
    }

    fun backofficeWebClientService(): BackofficeWebClientService = backofficeWebClientService

    private val hardwareStateService by lazy {
        HardwareStateService(
            backofficeWebClientService, applicationSettingsDocumentRepository, applicationState,
            kkmDeviceDocumentRepository, virtualKkmDeviceDocumentRepository, virtualPosDeviceDocumentRepository
        )
    }

    fun hardwareStateService(): HardwareStateService = hardwareStateService
}
