package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ru.pelralin.mitetix.individual.R

/**
 * Opens [url] in the app that handles it; when there is none, says so in a toast.
 */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.error_application_not_found_to_open_link, Toast.LENGTH_SHORT).show()
    }
}
