package lanterix.webterminal

import com.fasterxml.jackson.databind.ObjectMapper
import lanterix.webterminal.container.AndroidAppContainerService
import lanterix.webterminal.database.ApplicationSettingsDocumentRepositoryImpl
import lanterix.webterminal.device.AndroidDeviceInformationService
import lanterix.webterminal.log.AndroidLogService
import lanterix.webterminal.support.AndroidSupportService
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.api.container.AppContainerService
import ru.lanterix.terminal.client.api.log.LogService
import ru.lanterix.terminal.client.api.mattermost.MattermostService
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
}
