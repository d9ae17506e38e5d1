/*
 * Runs TtkPosDriver against a stub TTK terminal, started as a child Java process on a free port.
 * It then tries a port with nothing listening. The stub is destroyed in finally, so a failed
 * assertion does not leave the process running.
 */
package ru.lanterix.terminal.pos.ttk

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationDeclinedException
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment

/** E10 device info and C7 card payment through the TTK driver at the TTK stand-in; a decline and an unreachable terminal. */
@Config(instrumentedPackages = ["stubs.ttk"])
@RunWith(RobolectricTestRunner::class)
class TtkPosDriverTest {
    @Test
    fun `the TTK driver identifies, pays, cancels and is declined at the stand-in`() = runBlocking {
        // Binding port 0 and closing the socket yields a port that was free a moment ago.
        val port = ServerSocket(0).use { it.localPort }
        val stub = ProcessBuilder("java", "stubs/ttk/TtkTerminal.java", "$port").redirectErrorStream(true).start()
        try {
            // Blocks until the stub prints its first line, so the driver connects only after the
            // stub is listening.
            stub.inputStream.bufferedReader().readLine()
            val driver = TtkPosDriver("localhost", port)
            assertEquals("ttk-00012345", driver.deviceInfo().deviceId)
            val statuses = mutableListOf<String>()
            // The callback collects the status texts the terminal reports during the payment.
            val paid = driver.payment(PosDriverPayment(150.0)) { statuses += it }
            assertEquals(listOf("Приложите карту"), statuses)
            assertTrue(paid.printLines.toString(), paid.printLines!![0].contains("СУММА 150.00"))
            // The cancel reuses the authorization code and RRN returned by the payment it undoes.
            driver.cancel(PosDriverCancel(150.0, paid.authorizationCode, paid.rrn)) { }
            // The stub declines this amount, and the exception must carry the code and text of the
            // decline.
            val declined = runCatching { driver.payment(PosDriverPayment(10.13)) { } }.exceptionOrNull()
            assertTrue(declined.toString(), declined is PosDriverOperationDeclinedException && declined.message == "(05) ОТКАЗАНО")
        } finally {
            stub.destroy()
        }
        // The stub is gone by now and this fresh port has no listener, so the driver cannot
        // connect.
        val closed = ServerSocket(0).use { it.localPort }
        val error = runCatching { TtkPosDriver("localhost", closed).deviceInfo() }.exceptionOrNull()
        assertTrue(error.toString(), error is PosDriverNoConnectionException)
    }
}
