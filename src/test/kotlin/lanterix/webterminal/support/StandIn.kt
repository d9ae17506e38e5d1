package lanterix.webterminal.support

import android.os.Looper
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Collections
import org.robolectric.Shadows.shadowOf

/** A stand-in of stubs/ run as a child process on a free port, keeping to its own folder; its lines are in [output]. */
class StandIn(source: String) : AutoCloseable {
    val port = ServerSocket(0).use { it.localPort }
    val folder: File = Files.createTempDirectory("stand-in").toFile()
    val output: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val process: Process = ProcessBuilder("java", "stubs/$source", "$port", folder.path).redirectErrorStream(true).start()

    init {
        val lines = process.inputStream.bufferedReader()
        output += lines.readLine()
        Thread { lines.forEachLine { output += it } }.apply { isDaemon = true }.start()
    }

    /** Runs the main looper until [done], at most 20 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(100) }
        throw AssertionError("stand-in output: $output")
    }

    override fun close() = process.destroy()
}
