package lanterix.webterminal.compose.screens.recovery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility

@Suppress("LocalVariableName")
internal object ComposableSingletonsRecoveryCompositionKt8 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask 0xb with 2 means no relevant input changed. The arguments below are constants,
        // so skipping repeats the same frame.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(704197490, changed, -1,
                    "lanterix.webterminal.compose.screens.recovery.ComposableSingletons\$RecoveryCompositionKt.lambda-16.<anonymous> (RecoveryComposition.kt:347)")
            }
            // A fixed mid-run state: the progress bar is shown at 0.33f, about a third done.
            // Notifying is enabled so that branch of the screen is visible too.
            RecoveryComposition(visibility = ProgressBarVisibility.Progress,
                currentProgress = 0.33f,
                canNotify = true)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
