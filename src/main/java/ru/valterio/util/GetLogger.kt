package ru.valterio.util

import org.slf4j.Logger

/**
 * The package's shared logger, for callers that ask for it by function.
 */
fun getLogger(): Logger = logger
