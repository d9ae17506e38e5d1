/*
 * Text change handler that ignores every new field value it receives.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.ui.text.input.TextFieldValue

object RecoveryTextChange1 : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {}
}
