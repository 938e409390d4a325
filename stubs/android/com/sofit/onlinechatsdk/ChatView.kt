// Stand-in for the support chat SDK's com.sofit.onlinechatsdk.ChatView (not on Maven Central): a web view
// that keeps the client's token and passes events to its page; there is no vendor chat service behind it.
package com.sofit.onlinechatsdk

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONObject

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    var token: String? = null
        private set

    fun setToken(token: String?) {
        this.token = token
    }

    /** Opens the (empty) chat page; the real SDK opens its operator chat for the token here. */
    fun createManager() {
        loadDataWithBaseURL(null, "<html><body></body></html>", "text/html", "utf-8", null)
    }

    /** Hands an event to the page as a DOM event named [name] with [data] as its detail. */
    fun sendEvent(name: String, data: String) {
        evaluateJavascript(
            "window.dispatchEvent(new CustomEvent(${JSONObject.quote(name)}, {detail: ${JSONObject.quote(data)}}));",
            null
        )
    }

    /** The file the user picked for an attachment; the stand-in has no chat to attach it to. */
    fun onFileChosen(uri: Uri?) {
    }

    /** The permission asked for an attachment was granted; nothing waits for it here. */
    fun onPermissionGranted() {
    }
}
