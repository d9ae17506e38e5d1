/*
 * Custom view that draws one circle at a pointer position while visibility is on. setPointer
 * styles the circle, while movePointer and setPointerVisibility update state and request a redraw
 * through postInvalidate, which works from any thread.
 */
package com.galritec.nulltermstream.android.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RenderPointerView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val paint = Paint()

    private var pointerVisibility = false
    private var circleX = -1f
    private var circleY = -1f
    private var circleRadius = 0.0f

    fun setPointer(
        color: Int = Color.RED,
        style: Paint.Style = Paint.Style.FILL,
        alpha: Int = 127,
        circleRadius: Float = 25f,
    ) {
        paint.color = color
        paint.style = style
        // Alpha is set after color because assigning color also replaces alpha, so the default
        // opaque red ends up at alpha 127.
        paint.alpha = alpha
        this.circleRadius = circleRadius
    }

    fun movePointer(x: Float, y: Float) {
        // Moves made while the pointer is hidden are dropped, so showing it again draws the last
        // position recorded while it was visible.
        if (!pointerVisibility) return

        circleX = x
        circleY = y

        postInvalidate()
    }

    fun setPointerVisibility(visibility: Boolean) {
        pointerVisibility = visibility
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!pointerVisibility) return

        canvas.drawCircle(
            circleX,
            circleY,
            circleRadius,
            paint,
        )
    }
}
