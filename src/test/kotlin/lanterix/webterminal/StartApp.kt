package lanterix.webterminal

import android.app.Activity
import android.os.Looper
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.lanterix.weblogserver.service.WebLogServerService
import kotlin.system.exitProcess

/**
 * Runs the app in Robolectric until the process is stopped (README, "Start"); not a test, and not
 * picked up by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.KeptDataApplication::class)
class StartApp {
    /** Robolectric gives each run a new data folder; the databases are kept in ~/.webterminal, as a device keeps them. */
    class KeptDataApplication : WTApplication() {
        override fun onCreate() {
            val databases = getDatabasePath("app.db").parentFile!!
            val kept = File(System.getProperty("user.home"), ".webterminal/databases").apply { mkdirs() }
            databases.deleteRecursively()
            databases.parentFile!!.mkdirs()
            Files.createSymbolicLink(databases.toPath(), kept.toPath())
            super.onCreate()
        }
    }

    @Test
    fun run() {
        val activity = Class.forName("lanterix.webterminal.MainActivity").asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activity).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Robolectric only records startService: create the services the activity started (the log viewer on :12345).
        val application = shadowOf(controller.get().application)
        generateSequence { application.nextStartedService }
            .filter { it.component?.className == WebLogServerService::class.java.name }
            .forEach { Robolectric.buildService(WebLogServerService::class.java, it).create() }
        while (true) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(1)
}
