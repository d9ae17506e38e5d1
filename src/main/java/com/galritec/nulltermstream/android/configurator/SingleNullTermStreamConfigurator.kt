/*
 * Keeps one process-wide activity in a singleton, and each assignment replaces the last one;
 * reading it before any assignment throws IllegalStateException.
 */
package com.galritec.nulltermstream.android.configurator

import androidx.activity.ComponentActivity

internal object SingleNullTermStreamConfigurator : INullTermStreamConfigurator {
    private var _activity: ComponentActivity? = null

    override var activity: ComponentActivity
        get() = checkNotNull(_activity) { "Activity is not configured!" }
        set(value) {
            _activity = value
        }
}
