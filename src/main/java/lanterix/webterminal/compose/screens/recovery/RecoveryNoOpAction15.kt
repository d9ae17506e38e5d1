/*
 * Callback that does nothing when invoked, filling an action slot.
 */
package lanterix.webterminal.compose.screens.recovery

object RecoveryNoOpAction15 : Function0<Unit> {
    override fun invoke() {}
}
