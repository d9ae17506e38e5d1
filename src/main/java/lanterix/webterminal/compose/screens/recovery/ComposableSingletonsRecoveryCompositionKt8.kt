package lanterix.webterminal.compose.screens.recovery

import androidx.compose.runtime.Composable
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility

/**
 * Content of lambda-16. The arguments are constants, so skipping repeats the same frame.
 */
internal val ComposableSingletonsRecoveryCompositionKt8: @Composable () -> Unit = {
    // A fixed mid-run state: the progress bar is shown at 0.33f, about a third done.
    // The determinate indicator is enabled so that branch of the screen is visible too.
    RecoveryComposition(visibility = ProgressBarVisibility.Progress,
        progress = 0.33f,
        progressIndicator = true)
}
