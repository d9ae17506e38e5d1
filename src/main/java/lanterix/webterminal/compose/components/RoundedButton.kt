/*
 * Draws a themed rounded Material button and runs onCancel by watching the button's own
 * interaction stream. When enabled is false the button still draws and takes touches, but a click
 * does nothing, it has no elevation, and both colours fade to 30% alpha.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import lanterix.webterminal.compose.theme.QRTheme

@Composable
fun RoundedButton(modifier: Modifier = Modifier,
                  onClick: () -> Unit = {},
                  onCancel: () -> Unit = {},//need to execute this lambda if press is cancelled
                  backgroundColor: Color,
                  contentColor : Color,
                  enabled : Boolean = true,
                  content: @Composable RowScope.() -> Unit = {}) {

    // Remembered so the same source survives recomposition; the Button emits presses into it and
    // the effect below reads them.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the source, so the collector starts once and runs until the button leaves
    // composition, ignoring every interaction except a press that ends without a click.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Cancel ) {
                onCancel()
            }
        }
    }

    val onClickOrNoop : () -> Unit = if(enabled) onClick else { {} }
    val elevation : ButtonElevation? = if(enabled) ButtonDefaults.elevation() else null

    // copy sets alpha to 0.3 outright rather than scaling it, so an opaque colour and a
    // half-transparent one both end at 30%.
    val disabledBackgroundColor = backgroundColor.copy(alpha = 0.3f);
    val disabledContentColor = contentColor.copy(alpha = 0.3f);

    val actualBackgroundColor = if(enabled) backgroundColor else disabledBackgroundColor;
    val actualContentColor = if(enabled) contentColor else disabledContentColor;

    Button(onClick = onClickOrNoop, modifier = modifier, interactionSource = interactionSource, elevation = elevation,
        shape = QRTheme.shapes.roundedCornerShape, colors = ButtonDefaults.buttonColors(backgroundColor = actualBackgroundColor, contentColor = actualContentColor), content = content)
}
