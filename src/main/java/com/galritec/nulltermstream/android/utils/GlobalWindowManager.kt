/*
 * Reaches the window manager's global object by reflection and reads its root and layout param
 * lists by field name on each property access, so every read sees the current lists.
 */
package com.galritec.nulltermstream.android.utils

import android.app.Activity
import android.view.WindowManager

import kotlin.jvm.JvmInline

@JvmInline
value class GlobalWindowManager(val value: Any) {
    constructor(activity: Activity) : this(getCastFieldValue<Any>("mGlobal", activity.windowManager))

    val roots: List<ViewRoot>
        get() {
            val roots = getCastFieldValue<List<Any>>("mRoots", value)
            return LazyListViewRoot(roots)
        }

    val params: List<WindowManager.LayoutParams>
        get() = getCastFieldValue<List<WindowManager.LayoutParams>>("mParams", value)
}
