/*
 * Serves the whole of wt.log from the app's cache directory as plain text on GET /debug/logs.
 */
package lanterix.webterminal

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/debug")
class DebugServer {
  @GET("/logs")
  @Produces("text/plain")
  fun logs(): String {
    val cacheDir = WTApplication.context.cacheDir
    // Returns "error" if the cache directory is null, does not exist, or is not a directory.
    if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory)
    {
      val log = File(cacheDir, "wt.log")
      val input = FileInputStream(log)
      val reader = BufferedReader(InputStreamReader(input))
      // lineSequence strips line endings, so the platform separator is added back after every
      // line, including the last.
      val logStr = reader.lineSequence().fold(StringBuilder()) { acc, next -> acc.append(next + System.lineSeparator()) }.toString()
      input.close()
      return logStr
    }
    return "error"
  }
}
