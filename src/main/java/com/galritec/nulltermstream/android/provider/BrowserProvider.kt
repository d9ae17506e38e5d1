/*
 * Shows an in-app web browser inside the activity's content view. The layout is inflated on first
 * open, and later calls switch visibility between the browser and the other content children. Each
 * public call runs on the main context, and views are looked up by id on every access rather than
 * cached. The search button loads the typed text as a URL, and each history update writes the
 * current URL back into the input field.
 */
package com.galritec.nulltermstream.android.provider

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.core.view.children
import com.galritec.nulltermstream.android.R
import com.galritec.nullterminatedstream.service.provider.IBrowserProvider
import com.galritec.utils.mainContext

internal class BrowserProvider(
    private val activity: ComponentActivity,
) : IBrowserProvider {
    /**
     * Set on the first lazyInit even when inflation is skipped; closeBrowser and close use it to
     * do nothing before the first open.
     */
    private var isInit = false

    private var isOpened = false

    /**
     * Resolved on each access; the !! throws if the activity has no content view.
     */
    private val content: ViewGroup
        get() = activity.findViewById<ViewGroup>(android.R.id.content)!!

    private val nestedBrowser: View?
        get() = activity.findViewById(R.id.nested_browser_id)

    private val webView: WebView?
        get() = nestedBrowser?.findViewById(R.id.nested_browser_webview)

    private val searchQuery: EditText?
        get() = nestedBrowser?.findViewById(R.id.nested_browser_input)

    private val searchBtn: Button?
        get() = nestedBrowser?.findViewById(R.id.nested_browser_search)

    private val closeBtn: Button?
        get() = nestedBrowser?.findViewById(R.id.nested_browser_close)

    private fun lazyInit() {
        if (isInit) return
        isInit = true

        // If the browser view already exists in the activity, this instance neither inflates it
        // again nor wires its listeners.
        if (nestedBrowser != null) return
        activity.layoutInflater.inflate(R.layout.nested_browser, content, true)
        configureNestedBrowser()
    }

    override suspend fun openBrowser() =
        mainContext {
            if (isOpened) return@mainContext
            lazyInit()
            // Hides every content child, including the browser because it was inflated into
            // content, and then shows the browser alone.
            content.children.forEach { it.visibility = View.GONE }
            nestedBrowser!!.visibility = View.VISIBLE
        }

    override suspend fun closeBrowser() =
        mainContext {
            if (!isInit) return@mainContext
            content.children.forEach { it.visibility = View.VISIBLE }
            nestedBrowser!!.visibility = View.GONE
        }

    override suspend fun close() =
        mainContext {
            if (!isInit) return@mainContext
            // Detaches the browser view, then makes the remaining content children visible again.
            content.removeView(nestedBrowser)
            content.children.forEach { it.visibility = View.VISIBLE }
        }

    private fun configureNestedBrowser() {
        // Wiring is skipped without error if any expected child view is missing from the layout.
        val searchBtn = searchBtn ?: return
        val searchQuery = searchQuery ?: return
        val closeBtn = closeBtn ?: return
        val webView = webView ?: return

        webView.webViewClient = DefaultWebViewClient()
        webView.settings.javaScriptEnabled = true

        searchBtn.setOnClickListener {
            // Loads the raw input text as a URL; if the text is null, nothing is loaded.
            searchQuery.text?.toString()?.let { webView.loadUrl(it) }
        }

        // Has the same effect as closeBrowser, but runs directly because click listeners already
        // run on the main thread.
        closeBtn.setOnClickListener {
            if (!isInit) return@setOnClickListener
            content.children.forEach { it.visibility = View.VISIBLE }
            nestedBrowser!!.visibility = View.GONE
        }
    }

    private inner class DefaultWebViewClient : WebViewClient() {
        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean,
        ) {
            // Copies each visited URL into the input field, so the field shows the current page.
            searchQuery?.setText(url)
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        /**
         * Returning false lets the WebView load every navigation itself.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean = false
    }
}
