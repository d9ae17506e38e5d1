/*
 * Builds and posts diagnostic uploads from the terminal to a Mattermost channel: a partial
 * database dump packed as a zip, or the full log as plain text. Both senders read the stored
 * application settings and stamp the current time. They name the attachment from the backoffice
 * layer, timestamp and terminal id, and build a summary message with device details. postMessage
 * then opens a fresh client per upload and hands it a block that writes the attachment bytes.
 */
package ru.lanterix.terminal.client.api.mattermost

import java.io.OutputStream
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.api.container.Zipper
import ru.lanterix.terminal.client.api.log.LogService
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.mattermost.MattermostClient
import ru.lanterix.terminal.client.mattermost.model.Message

@Service
class MattermostService(
    private val logService: LogService,
    private val deviceInformationService: DeviceInformationService,
    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository
) {

    private val logger = LoggerFactory.getLogger(this::class.java)

    /**
     * The Mattermost server; the setting lanterix.mattermost.url points it at another host.
     */
    @Value("\${lanterix.mattermost.url:https://chat.example}")
    var mattermostUrl: String = "https://chat.example"

    /**
     * Runs on the IO dispatcher because the settings lookup below blocks the calling thread.
     */
    suspend fun sendParticularDatabase(
        type: String,
        result: String
    ) = withContext(Dispatchers.IO) {
        logger.info("Формирование отправки частичной выгрузки бд на маттермост")

        val settings = applicationSettingsDocumentRepository.findById("applicationSettings").block()
        val dateTime = OffsetDateTime.now().toString()
        // With no stored settings the templates print "null", so type "users" gives
        // users_null_<time>_null.
        val commonFileName: String = "${type}_${settings?.backofficeLayer}_${dateTime}_${settings?.terminalId}"
        val fileName = "$commonFileName.zip"

        val stream = result.toByteArray().inputStream()

        val message = generateInfoMessage("Частичная выгрузка БД", dateTime, settings)

        logger.info(fileName)
        logger.info(message)
        logger.info("Начинается отправка частичной выгрузки бд на маттермост")
        postMessage(message, fileName) {
            // The single zip entry reuses commonFileName with ".txt", so it matches the archive
            // name, and the zip is written straight into the client's output stream.
            Zipper.zipSingleFile("$commonFileName.txt", stream, it)
        }
        logger.info("Формирование и отправка частичной выгрузки бд на маттермост завершена")

    }

    suspend fun sendLog() {

        logger.info("Формирование отправки полного лога на маттермост")

        // Unlike sendParticularDatabase, this lookup is not moved to the IO dispatcher, so block()
        // waits on the caller's thread.
        val settings = applicationSettingsDocumentRepository.findById("applicationSettings").block()
        val dateTime = OffsetDateTime.now().toString()
        val fileName = "${settings?.backofficeLayer}_${dateTime}_${settings?.terminalId}" + ".txt"

        val message = generateInfoMessage("Полный лог", dateTime, settings)

        logger.info(fileName)
        logger.info(message)

        logger.info("Начинается отправка полного лога на маттермост")

        // The post runs inside the callback that supplies the log stream, and the log is copied
        // unchanged into the attachment, with no zipping.
        logService.getFullLog { stream ->
            postMessage(message, fileName) {
                stream.copyTo(it)
            }
        }

        logger.info("Формирование и отправка полного лога на маттермост завершена")
    }

    suspend fun postMessage(message: Message, filename: String, block: (OutputStream) -> Unit) {
        // A new client is built for each upload, and use closes it once postMessage returns or
        // throws.
        MattermostClient(
            url = mattermostUrl,
            token = "<token>"
        ).use { mattermostClient ->
            mattermostClient.postMessage(
                message = message,
                filename = filename,
                block = block
            )
        }
    }

    /**
     * Formats the chat text: the type in bold, the cloud layer, the terminal id with its
     * activation status, then platform, OS and app build, then the timestamp; null settings fields
     * print as "null".
     */
    private fun generateInfoMessage(
        type: String,
        dateTime: String,
        settings: ApplicationSettingsDocument?
    ) = Message(
        channelId = "<channel-id>",
        message = "**$type**\n" +
                "Облако: **${settings?.backofficeLayer}**\n" +
                "${settings?.terminalId}: ${settings?.activationStatus?.name}\n" +
                "${deviceInformationService.appPlatform}: ${deviceInformationService.osVersion} " +
                "App: ${deviceInformationService.appVersion} (${deviceInformationService.buildVersion})\n" +
                "Дата: $dateTime"
    )
}
