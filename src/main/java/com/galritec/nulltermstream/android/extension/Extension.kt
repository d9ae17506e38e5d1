/*
 * Adds activity extensions that register the activity with the singleton configurator and wrap it
 * in a window manager.
 */
package com.galritec.nulltermstream.android.extension

import android.app.Activity
import androidx.activity.ComponentActivity
import com.galritec.nulltermstream.android.configurator.SingleNullTermStreamConfigurator
import com.galritec.nulltermstream.android.utils.GlobalWindowManager

internal fun ComponentActivity.configureNullTermStreamService() {
    SingleNullTermStreamConfigurator.activity = this
}

/**
 * Builds a new GlobalWindowManager on every read, so no instance is shared between reads.
 */
public val Activity.globalWindowManager: GlobalWindowManager
    get() = GlobalWindowManager(this)
