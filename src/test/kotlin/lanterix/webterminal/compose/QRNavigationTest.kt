/*
 * Drives MainActivity under Robolectric and checks its screens through both the Android view tree
 * and the Compose semantics tree. Each test gets a freshly built activity from start(), which lets
 * the main looper run briefly first. Afterwards the shared REST server is stopped if it was
 * started. find searches views depth-first and nodes flattens the semantics tree, so the tests can
 * look for a WebView, for texts and for long-press actions without test tags.
 */
package lanterix.webterminal.compose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import lanterix.webterminal.R
import lanterix.webterminal.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 3 / F6: MainActivity's screens, Splash → WebView after 3 s, a long press → Recovery. */
@RunWith(RobolectricTestRunner::class)
class QRNavigationTest {
    private lateinit var activity: Activity
    /**
     * A getter, so each use takes the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted during setup, such as the first composition, so the splash is
        // showing before a test begins.
        looper.idleFor(Duration.ofMillis(100))
    }

    @After
    fun stopRestServer() {
        // restServer belongs to MainActivity itself, not to one activity instance, so it is
        // stopped here to keep one test's server from still running in the next.
        if (MainActivity.restServer.isStarted) MainActivity.restServer.stop()
    }

    /**
     * Returns the view itself if it matches, else the first match among its children in child
     * order, or null when nothing matches.
     */
    private fun find(view: View, type: Class<*>): Any? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * By default starts at the Compose root found in the decor view and lists every unmerged
     * semantics node, each parent before its children.
     */
    private fun nodes(node: SemanticsNode = find(activity.window.decorView, ViewRootForTest::class.java)
        .let { (it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun splashGivesWayToTheWebViewWithThePlaceholderPage() {
        assertNull(find(activity.window.decorView, WebView::class.java))
        // The splash's delay runs on kotlinx's default executor (wall clock) and resumes on the main looper.
        repeat(35) { Thread.sleep(100); looper.idleFor(Duration.ofMillis(100)) }
        // 35 rounds of 100 ms give about 3.5 s, past the splash's 3 s delay.
        val webView = find(activity.window.decorView, WebView::class.java) as WebView
        assertEquals(activity.getString(R.string.gui_index), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun longPressOnTheSplashOpensRecovery() {
        // single fails if no node, or more than one node, offers a long click.
        val target = nodes().single { SemanticsActions.OnLongClick in it.config }
        target.config[SemanticsActions.OnLongClick].action!!()
        looper.idleFor(Duration.ofSeconds(1))
        // Text is a list of annotated strings per node, so it is flattened over all nodes to plain
        // strings.
        val texts = nodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        // The failure message lists every text found, to show what was on screen instead.
        assertTrue(texts.toString(), "Отправить лог" in texts)
    }
}
