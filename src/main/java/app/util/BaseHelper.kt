/*
 * Builds and shows a modal dialog from a CompositeSecurityHelper, and gives subclasses a string
 * form chosen by their numeric type. showDialog reads the button titles and tariff model, inflates
 * the layout, sizes the window, and fills each view. It then hides each view whose value is null
 * or empty, wires both buttons, and shows the dialog.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.core.ActionDialogClickListener
import app.core.setVisible
import app.crash.CompositeSecurityHelper
import ru.pelralin.mitetix.databinding.DialogDefaultBinding
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

abstract class BaseHelper(@JvmField public val type: Int) {

    /**
     * Only type 2 routes to describe(); every other type falls back to the default Object string.
     */
    override fun toString(): String =
        when (type) {
            2 -> describe()
            else -> super.toString()
        }

    public abstract fun describe(): String

    public companion object {
        @JvmStatic
        public fun showDialog(context: Context, dialogData: CompositeSecurityHelper) {
            with(dialogData) {
                // These casts accept null, but a non-null value of another type throws
                // ClassCastException.
                val dialogOkActionName = positiveButtonTitle as String?
                val dialogCancelActionName = negativeButtonTitle as String?
                val tariffData = model as QuariVexData?


                val dialog = AppCompatDialog(context)
                val binding = DialogDefaultBinding.inflate(LayoutInflater.from(context))
                with(binding) {
                    val tariffNameText = tariffNameText
                    val okText = okText
                    val cancelText = cancelText


                    dialog.setContentView(root)
                    val params = WindowManager.LayoutParams().apply {
                        copyFrom(dialog.window?.attributes)
                        // The window width is 85% of the screen width, so 1080 px gives 918 px;
                        // other attributes are kept by copyFrom.
                        width = (dialog.context.resources.displayMetrics.widthPixels * .85).toInt()
                    }
                    dialog.window?.attributes = params
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    titleText.text = dialogData.title as String?
                    messageText.apply {
                        // A null message throws here, unlike the nullable title; an empty message
                        // hides the view.
                        val message = dialogData.message as String
                        text = message
                        setVisible(message.length > 0)
                    }
                    tariffNameText.text = tariffData?.name
                    tariffTitleText.setVisible(tariffData != null)
                    tariffNameText.setVisible(tariffData != null)
                    // A null title leaves the button with empty text, and the button is hidden
                    // below.
                    cancelText.text = dialogCancelActionName ?: ""
                    okText.text = dialogOkActionName ?: ""

                    cancelText.setVisible(dialogCancelActionName != null)
                    okText.setVisible(dialogOkActionName != null)

                    // The listener gets index 0 for the OK button and 1 for the cancel button.
                    okText.setOnClickListener(ActionDialogClickListener(dialogData, dialog, 0))
                    cancelText.setOnClickListener(
                        ActionDialogClickListener(dialogData, dialog, 1),
                    )
                }
                // The dialog is shown only after every view and listener is set.
                dialog.show()
            }
        }
    }
}
