package notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holders of the notifications list.
 */
abstract class BaseNotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)
