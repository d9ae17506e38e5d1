/*
 * A stateless singleton function; calling it has no effect at all.
 */
package lanterix.webterminal.compose.screens.recovery

internal object RecoveryCompositionNoOp8 : () -> Unit {
    override fun invoke() {}
}
