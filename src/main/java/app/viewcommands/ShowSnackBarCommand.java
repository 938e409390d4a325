/*
 * One Moxy view command class for two payloads: a message with a button action for a
 * NotificationsView, or ticket-record arguments with card-service callbacks for a MainView. Each
 * constructor sets mode, the tag and the pair of values together, and apply casts them back
 * according to mode.
 */
package app.viewcommands;

import java.io.Serializable;

import snackbar.AlertButtonAction;

import app.cards.callbacks.CardServiceCallbacks;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView;

import ticket.RecordTicketArgs;

public final class ShowSnackBarCommand extends ViewCommand {
    /**
     * Declared loosely so both payload kinds fit; the constructor chosen fixes the real type, and
     * apply relies on that for its casts.
     */
    public final Serializable  content;
    public final Object        extra;
    // 0: record-ticket dialog on MainView, 1: snack bar on NotificationsView
    public final int     mode;

    public ShowSnackBarCommand(String message, AlertButtonAction insufficientBalanceAction) {
        super("showSnackBar", SkipStrategy.class);
        mode = 1;
        content = message;
        extra = insufficientBalanceAction;
    }

    @Override
    public final void apply(MvpView view) {
        switch (mode) {
            case 0: ((MainView) view).showCardOperation((RecordTicketArgs) content, (CardServiceCallbacks) extra); break;
            default: ((NotificationsView) view).showMessage((String) content, (AlertButtonAction) extra); break;
        }
    }

    public ShowSnackBarCommand(RecordTicketArgs args, CardServiceCallbacks callbacks) {
        super("showRecordTicketDialog", SkipStrategy.class);
        mode = 0;
        content = args;
        extra = callbacks;
    }
}
