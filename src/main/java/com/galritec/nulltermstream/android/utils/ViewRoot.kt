package com.galritec.nulltermstream.android.utils

import android.view.View
import kotlin.jvm.JvmInline

/**
 * Wraps one of the window manager's ViewRootImpl objects, which are not public API.
 */
@JvmInline
value class ViewRoot(val value: Any) {
    val view: View
        get() = getCastFieldValue<View>("mView", value)
}
