/*
 * Creates SLF4J loggers by class or name and adds logging overloads that take Any or lambdas.
 * cachedLoggerOf and the logger property share a bounded synchronized cache, while the lambda
 * overloads build the message only when its level is enabled.
 */
package ru.lanterix.slf4j

import java.util.Collections
import kotlin.reflect.KClass
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Once 64 classes are stored, adding another drops the earliest inserted one.
 */
private val loggerCache: MutableMap<KClass<*>, Logger> = Collections.synchronizedMap(LoggerCache(64))

fun cachedLoggerOf(clazz: KClass<*>): Logger = loggerCache.getOrPut(clazz) { Logger(clazz) }

/**
 * Resolves by the static type at the call site, not the runtime class.
 */
inline val <reified T : Any> T.logger: Logger
    get() = cachedLoggerOf(T::class)

fun Logger(name: String): Logger = LoggerFactory.getLogger(name)

fun Logger(clazz: KClass<*>): Logger = LoggerFactory.getLogger(clazz.java)

inline fun <reified T : Any> Logger(): Logger = Logger(T::class)

inline fun <reified T : Any> T.Logger(): Logger = LoggerFactory.getLogger(T::class.java)

fun Logger.error(exception: Throwable, msg: Any = "") {
    error(msg.toString(), exception)
}

fun Logger.error(exception: Throwable, message: () -> Any) {
    if (isErrorEnabled) error(exception, message())
}

fun Logger.debug(obj: Any) {
    // The placeholder form leaves the toString call to SLF4J and keeps any braces in obj literal.
    debug("{}", obj)
}

fun Logger.debug(message: () -> Any) {
    if (isDebugEnabled) debug(message())
}

fun Logger.warn(exception: Throwable, msg: Any = "") {
    warn(msg.toString(), exception)
}

fun Logger.warn(msg: Any) {
    warn("{}", msg)
}

fun Logger.warn(exception: Throwable, message: () -> Any) {
    if (isWarnEnabled) warn(exception, message())
}

fun Logger.warn(message: () -> Any) {
    if (isWarnEnabled) warn(message())
}

fun Logger.info(msg: Any) {
    info("{}", msg)
}

fun Logger.info(message: () -> Any) {
    if (isInfoEnabled) info(message())
}
