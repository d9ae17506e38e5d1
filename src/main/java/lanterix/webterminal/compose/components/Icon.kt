/*
 * Shows a PNG from the app assets as a Material icon, decoding the file once per name.
 */
package lanterix.webterminal.compose.components

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext

/**
 * An icon drawn from the image `<assetImageName>.png` in the app's assets.
 */
@Composable
fun Icon(modifier: Modifier = Modifier, assetImageName: String, contentDescription: String?) {
    val context = LocalContext.current
    // Keyed on the name, so recomposition reuses the bitmap until assetImageName changes.
    val bitmap = remember(assetImageName) {
        // use closes the stream after decoding; a missing asset makes open throw.
        context.assets.open("$assetImageName.png").use { BitmapFactory.decodeStream(it).asImageBitmap() }
    }
    androidx.compose.material.Icon(bitmap, contentDescription, modifier)
}
