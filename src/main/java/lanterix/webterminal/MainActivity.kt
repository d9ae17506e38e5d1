/*
 * Calls the two configure extensions, shows QRApp, then listens on activationServer for the life
 * of the activity. Each signal starts restServer on an IO thread unless it is already started.
 */
package lanterix.webterminal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.galritec.nulltermstream.android.extension.configureNullTermStreamService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanterix.webterminal.compose.QRApp
import ru.lanterix.weblogserver.configureWebLogService

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWebLogService()
        configureNullTermStreamService()
        setContent { QRApp() }
        // The WebView screen asks for the REST server once its WebView exists.
        lifecycleScope.launch {
            for (message in activationServer) {
                withContext(Dispatchers.IO) {
                    if (!restServer.isStarted) restServer.start()
                }
            }
        }
    }

    companion object {
        /**
         * Conflated: send never suspends, and signals sent before the loop receives collapse into
         * one, which is enough because each signal only asks for a start. Because the channel and
         * server live in the companion, they outlast a recreated activity, whose new loop reads
         * the same channel.
         */
        val activationServer = Channel<Unit>(Channel.CONFLATED)

        val restServer: WTRestServer by lazy { WTRestServer() }
    }
}
