/*
 * Writes the app's own log to a size-rolled file in the Android files directory and reads it all
 * back as one stream. The rolling policy, triggering policy and filter are set at construction but
 * get their context and start only in start(). getFullLog holds a mutex while it merges copies of
 * the archives and the active file, oldest first, and closing that stream deletes the copies.
 */
package ru.lanterix.logback

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.slf4j.debug
import ru.lanterix.utils.extensions.kotlin.MergedInputStream
import ru.lanterix.utils.extensions.kotlin.singleZipInputStream

class FullLogAppender : RollingFileAppender<ILoggingEvent>() {

    val logDir = getFullLogDirectory()

    /**
     * When log.log passes 5MB it becomes logfile.1.zip and the older archives shift up one index,
     * with nothing kept past logfile.4.zip; the .zip suffix makes logback compress each archive.
     */
    private val fixedWindowRollingPolicy = FixedWindowRollingPolicy().apply {
        fileNamePattern = "$logDir/logfile.%i.zip"
        minIndex = 1
        maxIndex = 4
    }

    private val sizeBasedTriggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>().apply {
        maxFileSize = FileSize.valueOf("5MB")
    }

    private val fullLogFilter = FullLogFilter()

    init {
        file = "$logDir/log.log"
        rollingPolicy = fixedWindowRollingPolicy
        triggeringPolicy = sizeBasedTriggeringPolicy
        addFilter(fullLogFilter)
    }

    /**
     * The parent link lets the rolling policy find the active file it renames, and the policies
     * and filter start before super.start().
     */
    override fun start() {
        fixedWindowRollingPolicy.context = context
        fixedWindowRollingPolicy.setParent(this)
        fixedWindowRollingPolicy.start()
        sizeBasedTriggeringPolicy.context = context
        sizeBasedTriggeringPolicy.start()
        fullLogFilter.context = context
        fullLogFilter.start()
        super.start()
    }

    companion object {

        internal val logger: Logger = LoggerFactory.getLogger(Companion::class.java)

        private fun fullLogInputStream(): InputStream {
            val logDir = getFullLogDirectory() ?: return ByteArrayInputStream("Can't get full log directory".toByteArray())

            // The temp directory is cleared before listing, so old copies are not read back as
            // logs; copyTo creates it again.
            val tempDir = File(logDir, "temp").apply { deleteRecursively() }

            val files = logDir.listFiles() ?: return ByteArrayInputStream("No logs".toByteArray())
            // Copies of the log files, oldest first; removed when the merged stream is closed
            val streams = files
                .sortedBy { Files.readAttributes(it.toPath(), BasicFileAttributes::class.java).lastModifiedTime() }
                .map { it.copyTo(File(tempDir, it.name)) }

            logger.debug { "Get full log started" }

            val mergedStream =
                streams.map { file ->
                    lazy {
                        if (file.name.endsWith(".zip")) {
                            logger.debug { "Reading zip file: $file" }
                            file.singleZipInputStream()
                        } else {
                            logger.debug { "Reading log file: $file" }
                            file.inputStream()
                        }
                    }
                }.let {
                    object : MergedInputStream(it) {
                        override fun close() {
                            super.close()
                            tempDir.deleteRecursively()
                            logger.debug { "Get full log finished" }
                        }
                    }
                }

            return mergedStream
        }

        private val mutex = Mutex()

        /**
         * The mutex keeps a second caller from clearing the temp copies while another is still
         * reading them; use() closes the stream, which deletes them.
         */
        suspend fun <T> getFullLog(block: suspend (InputStream) -> T): T {
            mutex.withLock {
                return fullLogInputStream().use { block(it) }
            }
        }

        /**
         * The whole log as text, read under the same lock as getFullLog.
         */
        val fullLog: String
            get() = runBlocking { getFullLog { it.readBytes().decodeToString() } }

    }

}
