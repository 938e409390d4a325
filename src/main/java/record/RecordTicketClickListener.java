package record;

import android.view.View;

import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter;

/**
 * One listener class serves several buttons, and the action code chosen at construction picks the
 * handler.
 */
public final class RecordTicketClickListener implements View.OnClickListener {
    public final RecordTicketDialog dialog;
    public final int action;

    public RecordTicketClickListener(RecordTicketDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 run an adapter action and then close the dialog. Codes 2 and any other
        // code show the service result and close through the view state. Code 3 resets to the
        // initial state and leaves the dialog open.
        switch (this.action) {
            case 0:
                RecordTicketDialog dialog = this.dialog;
                dialog.getServiceAdapter().onRetry();
                dialog.dismiss();
                return;
            case 1:
                RecordTicketDialog dialog2 = this.dialog;
                dialog2.getServiceAdapter().onClose();
                dialog2.dismiss();
                return;
            case 2:
                RecordTicketViewPresenter presenterRequire = this.dialog.requirePresenter();
                presenterRequire.getViewState().showUnwritableService(presenterRequire.getArgs().getCardService());
                presenterRequire.getViewState().dismissDialog();
                return;
            case 3:
                this.dialog.requirePresenter().showInitialState();
                return;
            default:
                RecordTicketViewPresenter presenterRequire2 = this.dialog.requirePresenter();
                presenterRequire2.getViewState().showWritableService(presenterRequire2.getArgs().getCardService());
                presenterRequire2.getViewState().dismissDialog();
                return;
        }
    }
}
