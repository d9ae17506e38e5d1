/*
 * Provides a singleton callable with an empty body, safe to share.
 */
package lanterix.webterminal.compose.screens.recovery

internal object RecoveryCompositionNoOp7 : () -> Unit {
    override fun invoke() {}
}
