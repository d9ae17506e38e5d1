package lanterix.webterminal.support

import java.io.File
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.compose.screens.recovery.RecoveryAction
import lanterix.webterminal.compose.screens.recovery.RecoveryViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.slf4j.LoggerFactory

/** F5: the recovery screen's "Send log" posts the full log to the Mattermost stand-in. */
// A sandbox of its own, where this test's app is the first: logback keeps the full log in that app's folder.
@Config(instrumentedPackages = ["stubs.mattermost"])
@RunWith(RobolectricTestRunner::class)
class SendLogTest {
    @Test
    fun sendLogPostsTheFullLogWithItsMessage() = StandIn("mattermost/Mattermost.java").use { mattermost ->
        // The lanterix.mattermost.url setting, as ServiceLocator applies it.
        ServiceLocator.mattermostService().mattermostUrl = "http://localhost:${mattermost.port}"
        LoggerFactory.getLogger(SendLogTest::class.java).info("line for the support team")
        RecoveryViewModel().handleAction(RecoveryAction.OnSendLogClick)
        mattermost.waitFor { mattermost.output.any { it.startsWith("post") } }
        val log = mattermost.folder.listFiles { f -> f.name.endsWith(".txt") && f.name != "posts.txt" }!!.single()
        assertTrue(log.readText().contains("line for the support team"))
        val post = File(mattermost.folder, "posts.txt").readText()
        assertTrue(post, post.contains("Полный лог") && post.contains("\"file_ids\":[\"${log.name.substringBefore('_')}\"]"))
    }
}
