/*
 * Declares a holder that exposes the ComponentActivity the code is configured with.
 */
package com.galritec.nulltermstream.android.configurator

import androidx.activity.ComponentActivity

internal interface INullTermStreamConfigurator {
    val activity: ComponentActivity
}
