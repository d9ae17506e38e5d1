/*
 * Shows the splash for three seconds, then calls onTimeOut; a long press cancels that timer first
 * and calls onLongClick instead.
 */
package lanterix.webterminal.compose.screens.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SplashScreen(onLongClick: () -> Unit, onTimeOut: () -> Unit) {

    // Placeholder Job, so a long press before the timer launches cancels nothing harmful.
    var timerJob: Job = remember { Job() }

    LaunchedEffect(Unit) {
        timerJob = launch {
            delay(3000)
            onTimeOut()
        }
    }

    SplashComposition(
        onLongClick = {
            timerJob.cancel()
            onLongClick()
        }
    )
}
