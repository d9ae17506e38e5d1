/*
 * Wraps a suspend block; invoking it ignores the scope and runs it.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.CoroutineScope

internal class CheckAccessLevelSuspendBody(private val body: suspend () -> Any?) {
  suspend operator fun invoke(scope: CoroutineScope): Any? = body()
}
