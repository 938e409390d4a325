/*
 * Hosts an online support chat in a ChatView from the onlinechatsdk library. onCreate inflates the
 * layout and gives the chat a token from PelraLinMitetixGetSupportToken before creating its
 * manager. It also keeps the view in chatView and shows a splash overlay that a posted runnable
 * hides after three seconds. Activity callbacks are forwarded to chatView: picker results become
 * onFileChosen calls, and a granted first permission becomes onPermissionGranted. onDestroy
 * cancels the pending hide and, through releaseChat, destroys the chat and clears the reference,
 * so later callbacks find chatView null and do nothing.
 */
package ru.pelralin.mitetix.ui.supportChat

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.core.ViewUtils
import com.sofit.onlinechatsdk.ChatView
import ru.pelralin.mitetix.databinding.ActivitySupportChatBinding
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetSupportToken

class SupportChatActivity : Activity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    private var binding: ActivitySupportChatBinding? = null

    private val hideSplashRunnable = Runnable { ViewUtils.setVisible(getBinding().splashLayout.root, false) }

    fun getBinding(): ActivitySupportChatBinding {
        // Throws if called before onCreate has inflated the binding.
        return binding ?: throw Exception("SupportChatActivity _binding is null")
    }

    var chatView: ChatView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportChatBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().chatView.apply {
            setToken(PelraLinMitetixGetSupportToken().execute())
            createManager()
        }
        // The chat that picked files, granted permissions and onDestroy are handed to.
        chatView = getBinding().chatView
        ViewUtils.setVisible(getBinding().splashLayout.root, true)
        getBinding().root.postDelayed(hideSplashRunnable, 3000)
    }

    override fun onDestroy() {
        // Removing the pending runnable stops it from touching the splash layout once the activity
        // is being destroyed within the first 3000 ms.
        getBinding().root.removeCallbacks(hideSplashRunnable)
        releaseChat()
    }

    private fun releaseChat() {
        // onDestroy reaches the required super.onDestroy only through this call; Activity throws
        // SuperNotCalledException if it is skipped.
        super.onDestroy()
        chatView?.apply {
            destroy()
        }
        chatView = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, a cancelled picker and an OK result with null data both call
        // onFileChosen(null). Only an OK result with an Intent passes data.data, which may itself
        // be null.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                chatView?.apply {
                    onFileChosen(null)
                }
            } else {
                val uri = data.data
                chatView?.apply {
                    onFileChosen(uri)
                }
            }
        } else {
            chatView?.apply {
                onFileChosen(null)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only grantResults[0] is checked; an empty array or a denial sends nothing to the chat.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.chatView?.apply {
                    onPermissionGranted()
                }
            }
        }
    }
}
