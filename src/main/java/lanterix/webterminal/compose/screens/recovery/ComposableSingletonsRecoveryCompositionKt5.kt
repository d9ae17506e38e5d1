package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

@Suppress("LocalVariableName")
internal object ComposableSingletonsRecoveryCompositionKt5 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when changed masked with 0x51 equals 16 and the composer allows skipping. The
        // body reads no state, so a skipped pass leaves the same label on screen.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing start and end are both gated on isTraceInProgress, so the pair stays
            // balanced and costs nothing when tracing is off.
            if (isTraceInProgress()) {
                traceEventStart(-1945718379, changed, -1,
                    "lanterix.webterminal.compose.screens.recovery.ComposableSingletons\$RecoveryCompositionKt.lambda-13.<anonymous> (RecoveryComposition.kt:272)")
            }
            Text("Отправить лог")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
