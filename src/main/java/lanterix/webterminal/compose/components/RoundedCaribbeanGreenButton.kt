/*
 * Wraps the shared RoundedButton with fixed theme colors, a caribbeanGreen background and white
 * content, so callers supply only the click handler, modifier and row content; a light-mode
 * preview renders one instance.
 */
package lanterix.webterminal.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import lanterix.webterminal.compose.theme.QRTheme

/**
 * Passes no enabled or onCancel arguments, so RoundedButton's own defaults for those apply here.
 */
@Composable
fun RoundedCaribbeanGreenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) {
    RoundedButton(
        modifier = modifier,
        onClick = onClick,
        backgroundColor = QRTheme.colors.caribbeanGreen,
        contentColor = QRTheme.colors.white,
        content = content
    )
}

@Composable
@Preview(
    name = "RoundedCaribbeanGreenButton",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
fun RoundedCaribbeanGreenButtonPreview() {
    // Preview uses a no-op click with truncated text as content.
    RoundedCaribbeanGreenButton(
        onClick = {},
        content = { TextTruncated(text = "Intense Small Text ...") }
    )
}
