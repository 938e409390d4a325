package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.mvp.binding.PresenterCallbackAdapter
import io.reactivex.rxjava3.functions.Consumer
import model.FlagHolder
import org.greenrobot.eventbus.EventBus
import logging.Logger
import ru.pelralin.mitetix.individual.R
import java.net.URISyntaxException

object IntentHelper : Consumer<Any> {
    fun openUrl(context: Context, url: String, onError: PresenterCallbackAdapter? = null) {
        // A missing callback becomes a no-op, so callers may omit it.
        val error = onError ?: { _: String -> }
        try {
            Intent.parseUri(url, 0)?.let {
                try {
                    // A missing handler app is caught apart from a malformed URI, so each failure
                    // reports its own message.
                    context.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    error(context.getString(R.string.error_application_not_found_to_open_link))
                    Logger.logError("IntentHelper.openUrl", e)
                }
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            error(context.getString(R.string.error_incorrect_pay_link))
            Logger.logError("IntentHelper.openUrl", e)
        }
    }

    @Throws(
        Throwable::class
    )
    /**
     * The argument is ignored; every call posts FlagHolder(false) to the default EventBus.
     */
    override fun accept(it: Any) = EventBus.getDefault().post(FlagHolder(false))
}
