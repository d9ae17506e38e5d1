/*
 * Provides a minimal logback ILoggingEvent built from five values supplied at construction, so a
 * message can be handed to logback components without a real logger call. The message is returned
 * unchanged as the formatted message, and every other field answers empty, null or false.
 */
package lanterix.webterminal.log

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.IThrowableProxy
import ch.qos.logback.classic.spi.LoggerContextVO

import org.slf4j.Marker

internal class LoggingEvent(
    private val loggerName: String,
    private val timestamp: Long,
    private val level: Level,
    private val threadName: String,
    private val message: String,
) : ILoggingEvent {
    override fun getThreadName(): String = threadName
    override fun getLevel(): Level = level
    override fun getMessage(): String = message
    override fun getArgumentArray(): Array<Any?> = emptyArray()
    /**
     * With no argument array, placeholders such as {} in the message are never substituted.
     */
    override fun getFormattedMessage(): String = message
    override fun getLoggerName(): String = loggerName
    override fun getLoggerContextVO(): LoggerContextVO? = null
    override fun getThrowableProxy(): IThrowableProxy? = null
    override fun getCallerData(): Array<StackTraceElement> = emptyArray()
    override fun hasCallerData(): Boolean = false
    override fun getMarkers(): List<Marker> = mutableListOf()
    @Deprecated("Deprecated in Java", ReplaceWith("getMDCPropertyMap()"))
    override fun getMdc(): Map<String, String> = mutableMapOf()

    override fun getMDCPropertyMap(): Map<String, String> = mutableMapOf()
    override fun getTimeStamp(): Long = timestamp
    /**
     * All fields are fixed at construction, so nothing needs preparing before another thread reads
     * the event.
     */
    override fun prepareForDeferredProcessing() = Unit
}
