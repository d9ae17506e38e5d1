package lanterix.webterminal

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.nio.charset.Charset
import java.nio.file.Files
import java.util.Base64

/**
 * The back-office stand-in (stubs/backoffice) as a child process on a free port, working on a copy of its data
 * file ([edit] may change the copy first, given the port); the lanterix.domain setting, as ServiceLocator reads it,
 * points at it.
 */
class BackOfficeStandIn(edit: (text: String, port: Int) -> String = { text, _ -> text }) : AutoCloseable {
    val port = ServerSocket(0).use { it.localPort }
    val data: File = Files.createTempDirectory("backoffice").resolve("data.json").toFile()
        .apply { writeText(edit(File("stubs/backoffice/data.json").readText(), port)) }
    private val process = ProcessBuilder("java", "stubs/backoffice/BackOffice.java", "$port", data.path).redirectErrorStream(true).start()

    init {
        process.inputStream.bufferedReader().readLine()
        ServiceLocator.applicationState().backofficeDomain = "http://localhost:$port/%s"
    }

    override fun close() = process.destroy()
}

/** A request to the app's REST server as the front end sends it: a JSON [body], [auth] "login:password" as Basic. */
fun rest(
    path: String, body: String? = null, method: String = if (body == null) "GET" else "POST", auth: String? = null,
    charset: Charset = Charsets.UTF_8
): Pair<Int, String> {
    val connection = URL("http://localhost:8181$path").openConnection() as HttpURLConnection
    auth?.let { connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(it.toByteArray())) }
    connection.requestMethod = method
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = connection.responseCode
    return code to ((if (code < 400) connection.inputStream else connection.errorStream)?.reader(charset)?.readText() ?: "")
}
