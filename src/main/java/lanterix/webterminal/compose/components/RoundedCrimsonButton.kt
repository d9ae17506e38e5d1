/*
 * Wraps RoundedButton with the theme's crimson background and white content, forwarding click,
 * cancel and enabled state unchanged. Every parameter has a default, so a bare call yields an
 * enabled button with no-op handlers and empty content. Two previews show an enabled text state
 * and a disabled icon state.
 */
package lanterix.webterminal.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lanterix.webterminal.compose.theme.QRTheme

/**
 * Unlike the green variant, onClick here defaults to a no-op, and enabled and onCancel are exposed
 * for RoundedButton to interpret.
 */
@Composable
fun RoundedCrimsonButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onCancel: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {}
) {
    RoundedButton(
        modifier = modifier,
        onClick = onClick,
        backgroundColor = QRTheme.colors.crimson,
        contentColor = QRTheme.colors.white,
        content = content,
        enabled = enabled,
        onCancel = onCancel
    )
}

@Composable
@Preview(
    name = "RoundedCrimsonButton",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
fun RoundedCrimsonButtonPreview() {
    // Relies on defaults, so this preview button is enabled and both handlers do nothing.
    RoundedCrimsonButton(
        content = {
            TextTruncated(text = "Text ...")
        }
    )
}

@Composable
@Preview(
    name = "RoundedCrimsonButton disabled",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
fun RoundedCrimsonButtonDisabledPreview() {
    RoundedCrimsonButton(
        enabled = false,
        content = {
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(32.dp),
                assetImageName = "refresh",
                contentDescription = null
            )
        }
    )
}
