/*
 * Returns the logs folder in the app's files directory, found by reflection through AppGlobals, or
 * null if no ContextWrapper comes back or any step throws.
 */
package ru.lanterix.logback

import android.content.ContextWrapper

import java.io.File

internal fun getFullLogDirectory(): File? {
    return try {
        val appGlobalsClass = Class.forName("android.app.AppGlobals")
        val getInitialApplication = appGlobalsClass.getDeclaredMethod("getInitialApplication")
        val context = (getInitialApplication.invoke(appGlobalsClass) as? ContextWrapper) ?: return null
        File(context.filesDir, "logs")
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
