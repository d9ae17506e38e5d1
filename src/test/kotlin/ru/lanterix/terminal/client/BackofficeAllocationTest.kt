package ru.lanterix.terminal.client

import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Base64
import kotlinx.coroutines.runBlocking
import lanterix.webterminal.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.app.AccessLevel

/** A1: allocation of the terminal against the back-office stand-in, as ApplicationController.allocate does it. */
// A sandbox of its own: logback writes wt.log to the cache folder of the first app of a sandbox, which
// DebugServerTest reads back.
@Config(instrumentedPackages = ["stubs"])
@RunWith(RobolectricTestRunner::class)
class BackofficeAllocationTest {
    private lateinit var backOffice: Process
    private val state = ServiceLocator.applicationState()

    @Before
    fun startBackOffice() {
        val port = ServerSocket(0).use { it.localPort }
        val data = Files.createTempDirectory("backoffice").resolve("data.json").toFile()
        File("stubs/backoffice/data.json").copyTo(data)
        backOffice = ProcessBuilder("java", "stubs/backoffice/BackOffice.java", "$port", data.path).redirectErrorStream(true).start()
        backOffice.inputStream.bufferedReader().readLine()
        // The lanterix.domain setting, as ServiceLocator reads it, pointing at the stand-in.
        state.backofficeDomain = "http://localhost:$port/%s"
    }

    @After
    fun stopBackOffice() {
        backOffice.destroy()
    }

    private fun basic(credentials: String) = "Basic " + Base64.getEncoder().encodeToString(credentials.toByteArray())

    @Test
    fun allocationWithTheLayerPasswordGivesASessionAndAllocated() {
        state.setBackofficeLayer("demo", basic("demo:demo-secret"))
        runBlocking { ServiceLocator.backofficeWebClientService().allocate() }
        state.setAllocated()
        assertNotEquals(basic("demo:demo-secret"), state.backofficeSession)
        assertEquals(AccessLevel.ALLOCATED, state.accessLevel)
    }

    @Test
    fun wrongPasswordIsRefused() {
        state.setBackofficeLayer("demo", basic("demo:wrong"))
        val refused = runCatching { runBlocking { ServiceLocator.backofficeWebClientService().allocate() } }
        // The stand-in's 401 reaches the caller as UnknownLayerException; the session is not replaced.
        assertTrue(refused.exceptionOrNull().toString(), refused.exceptionOrNull() is UnknownLayerException)
        assertEquals(basic("demo:wrong"), state.backofficeSession)
    }
}
