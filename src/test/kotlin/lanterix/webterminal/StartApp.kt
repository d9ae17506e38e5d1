package lanterix.webterminal

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanterix.weblogserver.service.WebLogServerService
import kotlin.system.exitProcess

/**
 * Runs the app in Robolectric until the process is stopped (README, "Start"); not a test, and not
 * picked up by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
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
