/*
 * Runs the support connection for this terminal over a null-terminated stream session, and
 * forwards log, container and preorder requests to other services. connect launches one coroutine
 * that reads the stored application settings, builds an Info descriptor and opens the session,
 * then suspends until that coroutine finishes. The job lives in the companion object, so it is
 * shared by all instances, while the session reference belongs to each instance and is what
 * disconnect closes.
 */
package lanterix.webterminal.support

import com.galritec.nullterminatedstream.protocol.model.Info
import com.galritec.nullterminatedstream.service.session.INullTermStreamSession
import com.galritec.nullterminatedstream.service.NullTermStreamService as createNullTermStreamService

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.api.container.AppContainerService
import ru.lanterix.terminal.client.api.container.sendContainer
import ru.lanterix.terminal.client.api.mattermost.MattermostService
import ru.lanterix.terminal.client.api.support.SupportService
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository

class AndroidSupportService(
    private val deviceInformationService: DeviceInformationService,
    private val mattermostService: MattermostService,
    private val appContainerService: AppContainerService,
    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository
) : SupportService {
    private val logger: Logger = LoggerFactory.getLogger(AndroidSupportService::class.java)

    override suspend fun connect(ip: String, port: Int) {
        logger.info("Подключение к сапорт сервису по $ip:$port")
        // A second call while the shared job is still running returns at once instead of opening
        // another session.
        if (job?.isActive == true) {
            logger.warn("Саппорт сервис уже подключен")
            return
        }
        coroutineScope {
            job = launch {
                // block() waits for the lookup on the coroutine's thread; a null result leaves
                // layer and instanceId null below.
                val settings: ApplicationSettingsDocument? = applicationSettingsDocumentRepository
                    .findById("applicationSettings")
                    .block()

                val nullTermStreamService = createNullTermStreamService()

                // Without a stored terminalId, each connect uses a fresh random UUID as the
                // source, so the server sees a different id every time.
                val deviceId = settings?.terminalId
                    ?: UUID.randomUUID().toString()
                val info = Info(
                    applicationId = deviceInformationService.applicationId,
                    version = deviceInformationService.appVersion,
                    layer = settings?.backofficeLayer,
                    instanceId = settings?.terminalId,
                    instanceName = deviceInformationService.deviceTitle,
                )
                nullTermStreamSession = nullTermStreamService.connect(
                    ip = ip,
                    port = port,
                    source = deviceId,
                    info = info
                )
                logger.info("Подключение к сапорт сервису по $ip:$port выполнено")
            }
            // The join makes the disconnect log line run only after the launched work has ended.
            job!!.join()
            logger.info("Отключение от саппорт сервиса")
        }
    }

    override suspend fun sendLog() {
        mattermostService.sendLog()
    }

    override suspend fun sendContainer() {
        appContainerService.sendContainer()
    }

    // No online preorder service is reachable from this app yet; the requests are only logged.
    override suspend fun onlinePreorderCancelAll() {
        logger.warn("Отмена всех онлайн предзаказов")
    }

    override suspend fun onlinePreorderAvailable(available: Boolean) {
        logger.warn("Онлайн предзаказы доступны: $available")
    }

    /**
     * Does nothing if no session was opened; the job and the stored session reference are left as
     * they are.
     */
    override fun disconnect() {
        nullTermStreamSession?.close()
    }
    private var nullTermStreamSession: INullTermStreamSession? = null

    companion object {
        private var job: Job? = null
    }
}
