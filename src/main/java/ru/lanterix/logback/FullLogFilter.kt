/*
 * Denies the events FullLogEvaluator matches, which is the appender's own logging, and stays
 * neutral on the rest; start() gives the evaluator its context and starts it first.
 */
package ru.lanterix.logback

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.filter.EvaluatorFilter
import ch.qos.logback.core.spi.FilterReply

class FullLogFilter : EvaluatorFilter<ILoggingEvent>() {

    init {
        evaluator = FullLogEvaluator()
        onMismatch = FilterReply.NEUTRAL
        onMatch = FilterReply.DENY
    }

    override fun start() {
        evaluator.context = context
        evaluator.start()
        super.start()
    }

}
