/*
 * A shared scope for detached work. launch runs blocks on the IO dispatcher, and mainContext runs
 * a block on the main dispatcher and returns its result.
 */
package com.galritec.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * SupervisorJob stops one failed child from cancelling the others, and the handler logs the
 * failure.
 */
private val scope = CoroutineScope(
    SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        LoggerFactory.getLogger("com.galritec.utils").error("Coroutine failed", exception)
    }
)

/**
 * Starts [block] on the IO dispatcher, detached from any caller; a failure is logged.
 */
fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

suspend fun <T> mainContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)
