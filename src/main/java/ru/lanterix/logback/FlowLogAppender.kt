/*
 * A Logback appender that formats each event with its encoder's layout and emits the text into one
 * companion-held shared flow, so all instances feed the stream collectors read through logFlow.
 */
package ru.lanterix.logback

import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FlowLogAppender : AppenderBase<ILoggingEvent>() {
    lateinit var encoder: PatternLayoutEncoder

    override fun append(event: ILoggingEvent) {
        // Without a subscriber the event is dropped rather than buffered, because the flow has no
        // replay.
        if (_logFlow.subscriptionCount.value <= 0) return

        val formatted = encoder.layout.doLayout(event)!!
        // tryEmit never suspends and returns false once the 1024-slot buffer is full.
        _logFlow.tryEmit(formatted)
    }

    companion object {
        private val _logFlow = MutableSharedFlow<String>(extraBufferCapacity = 1024)
        val logFlow: SharedFlow<String> = _logFlow.asSharedFlow()
    }
}
