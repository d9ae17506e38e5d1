/*
 * Zips the app's data directory into a dated cache file named from the stored settings. It sends
 * that file through YandexDiskSender with a progress callback and deletes the local copy
 * afterwards.
 */
package lanterix.webterminal.container

import android.content.Context

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.StateFlow

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.terminal.client.api.container.AppContainerService
import ru.lanterix.terminal.client.api.container.YandexDiskSender
import ru.lanterix.terminal.client.api.container.Zipper
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository

class AndroidAppContainerService(
    private val context: Context,
    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository
) : AppContainerService {

    private val logger: Logger = LoggerFactory.getLogger(javaClass)

    override suspend fun sendContainer(progressState: (StateFlow<Float>) -> Unit) {
        // block() waits for the lookup. If no document exists, the cast yields null and the file
        // name becomes dd-MM-yyyy_null_null.zip.
        val applicationSettings =
            applicationSettingsDocumentRepository.findById("applicationSettings").block() as ApplicationSettingsDocument?

        val containerName =
            "${LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))}_${applicationSettings?.backofficeLayer}_${applicationSettings?.terminalId}.zip"

        logger.info("Создание контейнера $containerName")

        val containerFile = File(context.cacheDir, containerName)
        try {
            // context.cacheDir normally lies inside context.dataDir, so the archive is written
            // within the tree being zipped; the same file is also passed in the third argument.
            Zipper.asyncZip(context.dataDir, containerFile, arrayOf(containerFile))
            YandexDiskSender.sendFile(containerFile, progressState)
        } finally {
            // Runs on success or failure, so no archive stays in the cache; exceptions still
            // propagate and skip the completion log.
            containerFile.delete()
        }

        logger.info("Создание контейнера $containerName завершено")
    }

}
