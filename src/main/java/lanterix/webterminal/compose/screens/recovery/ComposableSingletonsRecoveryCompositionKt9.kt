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
internal object ComposableSingletonsRecoveryCompositionKt9 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips under the same 0xb and 2 rule. With one constant argument nothing can change
        // between passes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(671943880, changed, -1,
                    "lanterix.webterminal.compose.screens.recovery.ComposableSingletons\$RecoveryCompositionKt.lambda-17.<anonymous> (RecoveryComposition.kt:359)")
            }
            // Only the failure state is set. Every other parameter keeps the defaults of
            // RecoveryComposition, so this preview changes if those defaults change.
            RecoveryComposition(visibility = ProgressBarVisibility.Failure)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
