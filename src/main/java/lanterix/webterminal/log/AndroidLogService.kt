/*
 * Adapts the shared logback full-log helpers to the LogService interface.
 */
package lanterix.webterminal.log

import java.io.File
import java.io.InputStream

import ru.lanterix.logback.FullLogAppender
import ru.lanterix.logback.getFullLogDirectory
import ru.lanterix.terminal.client.api.log.LogService

class AndroidLogService : LogService {

    /**
     * Throws NullPointerException whenever getFullLogDirectory returns null.
     */
    override fun getLogsFolder(): File = getFullLogDirectory()!!

    override suspend fun <T> getFullLog(block: suspend (InputStream) -> T): T {
        return FullLogAppender.getFullLog(block)
    }
}
