package app.callbacks

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Base of the app's small value holders; its companion starts Glide image loads for a view.
 */
abstract class GlideHolder {
    companion object {
        @JvmStatic
        fun with(view: View): RequestManager = Glide.with(view)
    }
}
