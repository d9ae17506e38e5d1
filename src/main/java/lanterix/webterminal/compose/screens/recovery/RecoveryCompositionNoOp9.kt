/*
 * Singleton no-argument function object that performs no work when invoked.
 */
package lanterix.webterminal.compose.screens.recovery

internal object RecoveryCompositionNoOp9 : () -> Unit {
    override fun invoke() {}
}
