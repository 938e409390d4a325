/*
 * Serves three click behaviours from one class, chosen by the action code. For codes 0 and 1 it
 * resets the card's price radio group and then reports the card to the adapter's select or
 * text-click callback. For any other code it runs a callback, opens a store details page for a
 * fixed package id through a view intent, and closes the dialog. The four Object fields are cast
 * differently for each action, so the constructor arguments must match the chosen action or a
 * ClassCastException is thrown on click.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.presenter.callbacks.PresenterActionReference;

public final class StoreLinkClickListener implements View.OnClickListener {

    /**
     * Codes 0 and 1 are the card actions, and every other value is the store action.
     */
    public final int action;
    // Actions 0 and 1 hold the adapter, the card item, the view holder and the radio listener;
    // the store action holds the callback, the activity, the store scheme and the dialog.
    public final Object owner;
    public final Object item;
    public final Object self;
    public final Object changeListener;

    public StoreLinkClickListener(Object owner, Object item, Object self, Object changeListener, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.self = self;
        this.changeListener = changeListener;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OrderCardsAdapter adapter = (OrderCardsAdapter) this.owner;
                OrderCardItem cardItem = (OrderCardItem) this.item;
                OrderCardViewHolder holder = (OrderCardViewHolder) this.self;
                RadioCheckedListener listener = (RadioCheckedListener) this.changeListener;
                // The listener is detached before clearCheck so that clearing does not fire a
                // card-updated callback with -1. It is then reattached so that later user choices
                // are reported again.
                holder.getPriceRadioGroup().setOnCheckedChangeListener(null);
                RadioGroup group = holder.getPriceRadioGroup();
                group.clearCheck();
                group.setOnCheckedChangeListener(listener);
                // The callback runs after the reset, so the group has nothing checked when the
                // adapter handles the selection.
                adapter.getOnCardSelected().invoke(cardItem);
                break;
            }

            case 1: {
                OrderCardsAdapter adapter = (OrderCardsAdapter) this.owner;
                OrderCardItem cardItem = (OrderCardItem) this.item;
                OrderCardViewHolder holder = (OrderCardViewHolder) this.self;
                RadioCheckedListener listener = (RadioCheckedListener) this.changeListener;
                // Same radio reset as action 0; only the adapter callback that follows is
                // different.
                holder.getPriceRadioGroup().setOnCheckedChangeListener(null);
                RadioGroup group = holder.getPriceRadioGroup();
                group.clearCheck();
                group.setOnCheckedChangeListener(listener);
                adapter.getOnCardTextClick().invoke(cardItem);
                break;
            }

            default: {
                PresenterActionReference callback = (PresenterActionReference) this.owner;
                FragmentActivity activity = (FragmentActivity) this.item;
                String scheme = (String) this.self;
                AppCompatDialog dialog = (AppCompatDialog) this.changeListener;
                // The callback runs before the intent starts, so it fires even when no app can
                // open the link.
                callback.invoke();
                // If no app handles the intent, startActivity throws; that is caught so the dialog still closes.
                try {
                    // The URI is the given scheme followed by "://details?id=" and the fixed
                    // package id, so the scheme must not already end with "://".
                    ContextCompat.startActivity(
                            activity, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.concat("://details?id=com.example.cardapp"))),
                            null
                    );
                } catch (ActivityNotFoundException ignored) {
                }

                // The dismiss call is guarded so that a dialog which is already closed is left
                // alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }

    }
}
