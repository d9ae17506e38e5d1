/*
 * Holds a single shared function object whose invocation does nothing.
 */
package lanterix.webterminal.compose.screens.recovery

internal object RecoveryCompositionNoOp6 : () -> Unit {
    override fun invoke() {}
}
