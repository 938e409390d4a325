/*
 * Empty subinterface of Android's TextWatcher that adds no members.
 */
package app.core

import android.text.TextWatcher

interface TextWatchListener : TextWatcher {
}
