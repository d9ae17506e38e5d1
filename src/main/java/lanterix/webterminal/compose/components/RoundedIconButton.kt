/*
 * Provides a clickable icon container that paints an optional shaped background, shows a ripple on
 * press and passes the chosen content color and an enabled-dependent alpha to its children through
 * composition locals. Callers supply the click handler and the content lambda, and every other
 * parameter has a default.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun RoundedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = CircleShape,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color.Black,
    content: @Composable () -> Unit,
) {
    // When disabled, the inherited alpha is replaced by the disabled level; when enabled, the
    // alpha of the caller's scope is passed on unchanged.
    val alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled

    // The background is drawn before clip, and clip comes before clickable, so the unbounded
    // ripple is still cut to the shape.
    Box(
        modifier
            .background(color = backgroundColor, shape = shape)
            .clip(shape = shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .minimumInteractiveComponentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides alpha,
            LocalContentColor provides contentColor,
            content = content
        )
    }
}
