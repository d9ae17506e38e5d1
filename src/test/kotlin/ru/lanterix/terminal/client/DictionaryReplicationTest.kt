package ru.lanterix.terminal.client

import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Base64
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.api.NomenclatureItemsControllerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.common.TerminalActivationFrontRequest

/** B1: activation against the back-office stand-in replicates its dictionaries; the nomenclature route answers its dishes. */
@Config(instrumentedPackages = ["stubs"])
@RunWith(RobolectricTestRunner::class)
class DictionaryReplicationTest {
    private lateinit var backOffice: Process
    private val state = ServiceLocator.applicationState()

    @Before
    fun startBackOffice() {
        val port = ServerSocket(0).use { it.localPort }
        val data = Files.createTempDirectory("backoffice").resolve("data.json").toFile()
        File("stubs/backoffice/data.json").copyTo(data)
        backOffice = ProcessBuilder("java", "stubs/backoffice/BackOffice.java", "$port", data.path).redirectErrorStream(true).start()
        backOffice.inputStream.bufferedReader().readLine()
        state.backofficeDomain = "http://localhost:$port/%s"
        // The sandbox is shared with other tests; its databases are new, so are the committed hashes.
        ReplicationService.committedTable.clear()
    }

    @After
    fun stopBackOffice() {
        // The sandbox is shared with other tests: its background jobs idle again below ALLOCATED.
        state.setDeallocated()
        backOffice.destroy()
    }

    @Test
    fun activationReplicatesTheDishesOfTheBackOffice() {
        state.setBackofficeLayer("demo", "Basic " + Base64.getEncoder().encodeToString("demo:demo-secret".toByteArray()))
        ServiceLocator.applicationController().allocate().block()
        ServiceLocator.applicationController().activateTerminal(TerminalActivationFrontRequest(1)).block()
        val items = NomenclatureItemsControllerImpl().items()!!.items
        assertEquals(listOf("Soups", "Borscht", "Chicken soup"), items.sortedBy { it.id }.map { it.name })
    }
}
