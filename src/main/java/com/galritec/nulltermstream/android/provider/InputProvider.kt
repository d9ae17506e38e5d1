/*
 * Injects text and editing keys into the activity on the main context. Text goes through an input
 * connection created for the currently focused view. Backspace and enter are dispatched as
 * key-down events to the window's decor view.
 */
package com.galritec.nulltermstream.android.provider

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.ComponentActivity
import com.galritec.nullterminatedstream.service.provider.IInputProvider
import com.galritec.utils.mainContext

internal class InputProvider(
    private val activity: ComponentActivity,
) : IInputProvider {
    private val decorView: View
        get() = activity.window.decorView

    /**
     * Creates a new connection from the focused view on every access; it is null when nothing has
     * focus or the view offers no connection.
     */
    private val currentInputConnection: InputConnection?
        get() = activity.currentFocus?.onCreateInputConnection(EditorInfo())

    override suspend fun append(str: String): Unit =
        mainContext {
            val connection = currentInputConnection ?: return@mainContext
            connection.commitText(str, str.length)
            // Finishing composition and closing the connection after each append leaves no
            // composing state for the next call.
            connection.finishComposingText()
            connection.closeConnection()
        }

    override suspend fun backspace(): Unit =
        mainContext {
            decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }

    override suspend fun enter(): Unit =
        mainContext {
            decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
}
