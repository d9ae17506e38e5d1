/*
 * Runs one coroutine that creates a TtkPosDriver and requests an X report, blocking the calling
 * thread until that coroutine finishes.
 */
package ru.lanterix.terminal.pos

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.ttk.TtkPosDriver

class Main {
    /**
     * The Job returned is the launched one, and it has already completed, because coroutineScope
     * waits for its children.
     */
    fun main(): Job = runBlocking {
        coroutineScope {
            launch {
                val driver = TtkPosDriver("192.168.24.193", 8888)
                val lines: PosDriverPrintLines  = driver.xReport{}
            }
        }
    }
}
