package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Holds one shared instance per content lambda, so every call site reuses the same object instead
 * of building a new lambda on each recomposition. None of the bodies capture values, which is why
 * each instance passes false for tracking.
 */
@Suppress("LocalVariableName")
internal object `ComposableSingletons$RecoveryCompositionKt` {
    /**
     * The key must match the one the body passes to traceEventStart; for example lambda-13 and
     * ComposableSingletonsRecoveryCompositionKt5 both use -1945718379. Changing one side alone
     * leaves the trace and the instance keyed differently.
     */
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1573430845,
        false,
        ComposableSingletonsRecoveryCompositionKt1) as Function2<Composer, Int, Unit>
    internal var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        482819948,
        false,
        ComposableSingletonsRecoveryCompositionKt10) as Function2<Composer, Int, Unit>
    /**
     * Function3 entries take a RowScope first, so they only fit row-scoped content slots.
     * Function2 entries are plain content. The declared type must match the arity of the body
     * object passed in.
     */
    internal var `lambda-3`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -137923412,
        false,
        ComposableSingletonsRecoveryCompositionKt11) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1664301012,
        false,
        ComposableSingletonsRecoveryCompositionKt12) as Function2<Composer, Int, Unit>
    internal var `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1292245099,
        false,
        ComposableSingletonsRecoveryCompositionKt13) as Function2<Composer, Int, Unit>
    internal var `lambda-6`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -826159915,
        false,
        ComposableSingletonsRecoveryCompositionKt14) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-7`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -348219444,
        false,
        ComposableSingletonsRecoveryCompositionKt15) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-8`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -780752907,
        false,
        ComposableSingletonsRecoveryCompositionKt16) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1797675284,
        false,
        ComposableSingletonsRecoveryCompositionKt17) as Function2<Composer, Int, Unit>
    internal var `lambda-10`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -19336322,
        false,
        ComposableSingletonsRecoveryCompositionKt2) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-11`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1839053487,
        false,
        ComposableSingletonsRecoveryCompositionKt3) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-12`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        477247000,
        false,
        ComposableSingletonsRecoveryCompositionKt4) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-13`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1945718379,
        false,
        ComposableSingletonsRecoveryCompositionKt5) as Function3<RowScope, Composer, Int, Unit>
    internal var `lambda-14`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -528265163,
        false,
        ComposableSingletonsRecoveryCompositionKt6) as Function3<RowScope, Composer, Int, Unit>
    /**
     * lambda-15 to lambda-17 wrap preview content rather than labels.
     */
    internal var `lambda-15`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        480371109,
        false,
        ComposableSingletonsRecoveryCompositionKt7) as Function2<Composer, Int, Unit>
    internal var `lambda-16`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        704197490,
        false,
        ComposableSingletonsRecoveryCompositionKt8) as Function2<Composer, Int, Unit>
    internal var `lambda-17`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        671943880,
        false,
        ComposableSingletonsRecoveryCompositionKt9) as Function2<Composer, Int, Unit>
}
