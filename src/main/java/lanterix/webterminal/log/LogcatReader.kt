/*
 * Acts as a logback appender that, once started, clears logcat, runs one logcat process per
 * registered tag, parses its lines into logging events and hands each event to the other appenders
 * in the logger context. Per-tag coroutines emit into the shared events flow, and the parent
 * coroutine collects it and calls doAppend on each target appender. Tags must be added before
 * start, because the tag list is read only once there. Its own append ignores events, and stop
 * cancels the parent job together with its per-tag children.
 */
package lanterix.webterminal.log

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.AppenderBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.byUnicodePattern
import org.slf4j.LoggerFactory

internal class LogcatReader : AppenderBase<ILoggingEvent>() {

    private var job: Job? = null

    /**
     * Captures an 18-character timestamp, pid, thread id, one-letter level, tag and the message
     * after the colon; lines that do not match are dropped in mapToEvents.
     */
    val regex = """^(.{18})\s+(\d+)\s+(\d+)\s(\w)\s(\S+)\s*:\s(.*)$""".toRegex()

    /**
     * Without replay or buffer, each emit suspends until the collector in start receives it, so
     * slow appenders slow the logcat readers.
     */
    val events = MutableSharedFlow<ILoggingEvent>()

    /**
     * The pattern carries no year, so mapToEvents fills it in.
     */
    val dateTimeFormat = DateTimeComponents.Format { byUnicodePattern("MM-dd HH:mm:ss.SSS") }

    private val tags = mutableListOf<String>()

    fun addTag(tag: String) {
        tags += tag
    }

    override fun start() {
        super.start()
        job = GlobalScope.launch {
            clearLogcat()
            for (tag in tags) {
                launch {
                    events.emitAll(getLogcatEvents(tag))
                }
            }
            // Suspends until logback's context exists; the target list is fixed at this point.
            val appenders = getAppenders()
            events.collect { e ->
                for (a in appenders) {
                    a.doAppend(e)
                }
            }
        }
    }

    override fun stop() {
        super.stop()
        job?.cancel()
    }

    override fun append(eventObject: ILoggingEvent) {
    }

    private fun clearLogcat() = Runtime.getRuntime().exec("logcat -c")

    private suspend fun getLoggerContext(): LoggerContext {
        while (true) {
            val f = LoggerFactory.getILoggerFactory()
            if (f is LoggerContext)
                return f
            delay(100) //ждем инициализации logback
        }
    }

    private suspend fun getAppenders(): List<Appender<ILoggingEvent>> {
        val ctx = getLoggerContext()
        return getAppenders(ctx)
    }

    private fun getAppenders(ctx: LoggerContext): List<Appender<ILoggingEvent>> =
        getAllAppenders(ctx).filter { it !is LogcatReader && it !is LogcatAppender }

    private fun getAllAppenders(ctx: LoggerContext) =
        ctx.loggerList.flatMap { l -> l.iteratorForAppenders().asSequence().toList() }

    private fun getLogcatEvents(tag: String): Flow<LoggingEvent> {
        val flow = logcatFlow(tag)
        return mapToEvents(flow)
    }

    private fun logcatFlow(tag: String): Flow<String> {
        return flow {
            // The threadtime layout is the one the regex expects, and -s limits output to this
            // tag.
            val p = Runtime.getRuntime().exec("logcat -v threadtime -s $tag")
            p.inputStream.bufferedReader().lineSequence().forEach { emit(it) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Any other letter, such as V or D, maps to DEBUG.
     */
    internal fun parseLevel(level: String) = when (level) {
        "E" -> Level.ERROR
        "I" -> Level.INFO
        "W" -> Level.WARN
        else -> Level.DEBUG
    }

    private fun mapToEvents(flow: Flow<String>) = flow.mapNotNull { s ->
        regex.find(s)?.let {
            val (time, pid, threadId, level, tag, msg) = it.destructured
            val tz = TimeZone.currentSystemDefault()
            val now = Clock.System.now().toLocalDateTime(tz)
            // Uses the current local year, then converts the time in the system zone.
            val t = dateTimeFormat.parse(time).apply { year = now.year }.toLocalDateTime()
            val i = t.toInstant(tz)

            // The thread name joins pid and thread id, so pid 1234 and thread 1250 give
            // "1234-1250".
            LoggingEvent(tag, i.toEpochMilliseconds(), parseLevel(level), "$pid-$threadId", msg)
        }
    }
}
