/*
 * Builds a bitmap of what the activity shows on screen. PixelCopy captures the activity window,
 * then every other shown window root is painted over it at its offset. Window roots and their
 * layout params are read once at construction and indexed in parallel, with the first root taken
 * as the activity's own window. The caller's coroutine suspends only while waiting for the copy
 * callback.
 */
package com.galritec.nulltermstream.android.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.galritec.nulltermstream.android.extension.globalWindowManager

import kotlinx.coroutines.Job

class Falcon(
    activity: Activity
) {

    /**
     * PixelCopy delivers its result through this main-looper handler, so the callback runs on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val window = activity.window
    /**
     * roots[i] and params[i] must describe the same window, since getOtherLayers pairs them by
     * index.
     */
    private val roots: List<ViewRoot>
    private val params: List<WindowManager.LayoutParams>

    init {
        val globalWindowManager = activity.globalWindowManager
        roots = globalWindowManager.roots
        params = globalWindowManager.params
    }

    // Copies the activity window with PixelCopy, then draws the other visible window layers on top of it
    suspend fun takeScreenshotBitmap(): Bitmap {
        val decorView = window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)

        val screenshotWaiter = Job()
        PixelCopy.request(
            window,
            bitmap,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) screenshotWaiter.complete()
                else throw IllegalStateException("Failed to take screenshot: $copyResult")
            },
            handler
        )

        // Other layers are collected while the copy is still pending, but they are drawn only
        // after join, so they land on top of the copied pixels.
        val otherLayerData = getOtherLayers()

        screenshotWaiter.join()

        otherLayerData.forEach { data ->
            drawLayerOnBitmap(data, bitmap)
        }

        return bitmap
    }

    private fun drawLayerOnBitmap(config: ViewRootData, bitmap: Bitmap) {
        // A layer with FLAG_DIM_BEHIND first darkens everything drawn so far; a dimAmount of 0.6
        // gives black at alpha (255 * 0.6).toInt() = 153.
        if ((config.layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            Canvas(bitmap).drawARGB(
                (255 * config.layoutParams.dimAmount).toInt(),
                0,
                0,
                0
            )
        }

        Canvas(bitmap).apply {
            translate(config.rect.left.toFloat(), config.rect.top.toFloat())
        }.also(config.view::draw)
    }

    private class ViewRootData(
        val view: View,
        val rect: Rect,
        val layoutParams: WindowManager.LayoutParams
    )

    private fun getOtherLayers(): List<ViewRootData> {
        val possibleAppDecorView = mutableListOf<ViewRootData>()

        // get my window top-left point and use as offset for other layers rect
        val myView = roots.first().view
        val mLocal = intArrayOf(0, 0)
        myView.getLocationOnScreen(mLocal)
        val (mLeft, mTop) = mLocal

        for (index in 1 until roots.size) {
            val view = roots[index].view
            if (!view.isShown) continue

            val local = intArrayOf(0, 0)
            view.getLocationOnScreen(local)
            val (left, top) = local
            // Offsets are relative to the first root: with that window at (0, 63) and this view at
            // (100, 463), left and top become 100 and 400, which drawLayerOnBitmap uses as the
            // canvas translation.
            val rect = Rect(left - mLeft, top - mTop, left + view.width, top + view.height)

            possibleAppDecorView.add(
                ViewRootData(
                    view,
                    rect,
                    params[index],
                )
            )
        }

        return possibleAppDecorView
    }
}
