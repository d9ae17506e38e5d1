/*
 * Exposes one shared SLF4J logger, named after the SLF4J Logger interface.
 */
package ru.valterio.util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(Logger::class.java)
