package ru.lanterix.terminal.client.api.log

import java.io.File
import java.io.InputStream

interface LogService {

    /**
     * Passes the full log as a stream to [block] and returns its result.
     */
    suspend fun <T> getFullLog(block: suspend (InputStream) -> T): T

    /**
     * Gives the folder itself, while getFullLog hands content only through its block.
     */
    fun getLogsFolder(): File
}
