/*
 * Handles clicks on record-ticket dialog buttons, choosing behaviour by the action code given at
 * construction. Codes 0 and 1 notify the dialog's service callbacks and then close the dialog
 * directly. Code 2 and any code other than 0 to 3 pass the card service from the presenter's
 * arguments to the view state, which then dismisses the dialog, and code 3 resets the presenter.
 */
package record;

import android.view.View;

import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter;

public final class RecordTicketClickListener implements View.OnClickListener {
    public final RecordTicketDialog dialog;
    public final int action;

    public RecordTicketClickListener(RecordTicketDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The callback runs before dismiss, while the dialog is still showing.
                this.dialog.getServiceCallbacks().onRetry();
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.getServiceCallbacks().onClose();
                this.dialog.dismiss();
                return;
            case 2:
                RecordTicketViewPresenter presenter = this.dialog.requirePresenter();
                presenter.getViewState().showUnwritableService(presenter.getArgs().getCardService());
                presenter.getViewState().dismissDialog();
                return;
            case 3:
                // Only code 3 leaves the dialog open.
                this.dialog.requirePresenter().showInitialState();
                return;
            default:
                RecordTicketViewPresenter writablePresenter = this.dialog.requirePresenter();
                writablePresenter.getViewState().showWritableService(writablePresenter.getArgs().getCardService());
                writablePresenter.getViewState().dismissDialog();
                return;
        }
    }
}
