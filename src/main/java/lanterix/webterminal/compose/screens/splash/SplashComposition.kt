/*
 * Draws a full-screen cropped background image over a hidden long-press target that covers the
 * central quarter of each dimension. The outer Box centers both children. The target shows no
 * ripple and ignores plain taps, so only a long press reaches the caller's callback.
 */
package lanterix.webterminal.compose.screens.splash

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import lanterix.webterminal.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SplashComposition(onLongClick: () -> Unit = {}) {

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {

        val interactionSource = remember { MutableInteractionSource() }

        // fillMaxSize(0.25f) takes a quarter of the width and height, so in a 1080x1920 area the
        // target is 270x480, centered.
        Box(
            modifier = Modifier
                .fillMaxSize(0.25f)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = onLongClick,
                    onClick = {}
                )
        )

        Image(
            painter = painterResource(R.drawable.ic_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Preview
@Composable
fun SplashCompositionPreview() {
    SplashComposition()
}
