/*
 * Matches events whose logger name starts with FullLogAppender's qualified name, such as its
 * companion's logger, and returns false if that name is null.
 */
package ru.lanterix.logback

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.boolex.EventEvaluatorBase

class FullLogEvaluator : EventEvaluatorBase<ILoggingEvent>() {

    private val qualifiedName = FullLogAppender::class.qualifiedName

    override fun evaluate(event: ILoggingEvent): Boolean = qualifiedName?.let { name -> event.loggerName.startsWith(name) } ?: false

}
