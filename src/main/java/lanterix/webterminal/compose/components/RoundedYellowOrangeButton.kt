/*
 * Wraps RoundedButton, fixing its background to the theme's yellowOrange and its content color to
 * white while passing every other argument through unchanged; two previews show it enabled and
 * disabled.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import lanterix.webterminal.compose.theme.QRTheme

/**
 * Every parameter has a default, so a bare call draws an enabled button labelled "Button" whose
 * click and cancel callbacks do nothing.
 */
@Composable
fun RoundedYellowOrangeButton(
    modifier : Modifier = Modifier,
    onClick: () -> Unit = {},
    onCancel: () -> Unit = {},
    enabled : Boolean = true,
    content: @Composable RowScope.() -> Unit = { Text(text = "Button") }
) {
    RoundedButton(
        modifier = modifier,
        onClick = onClick,
        onCancel = onCancel,
        backgroundColor = QRTheme.colors.yellowOrange,
        contentColor = QRTheme.colors.white,
        enabled = enabled,
        content = content
    )
}

@Preview
@Composable
fun RoundedYellowOrangeButtonPreview() {
    RoundedYellowOrangeButton(
        content = { Text(text = "Нажмите здесь") }
    )
}

/**
 * Same content as the preview above but with enabled set to false, so both states can be compared
 * side by side.
 */
@Preview
@Composable
fun RoundedYellowOrangeButtonDisabledPreview() {
    RoundedYellowOrangeButton(
        enabled = false,
        content = { Text(text = "Нажмите здесь") }
    )
}
