/*
 * Moxy view command carrying a transition state and a flag, registered with SkipStrategy, which
 * Moxy applies to attached views without keeping it for views attached later.
 */
package ui.commands;

import app.motion.TransitionState;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp.ReadCardDialogView;

public final class ViewStateCommand extends ViewCommand {

    public final TransitionState state;
    public final boolean enabled;
    public final int kind;

    public ViewStateCommand(TransitionState state, boolean enabled, int kind) {
        // The tag is nextReadCardState for kind 1 and changeReadCardAnimation for any other kind.
        super(kind == 1 ? "nextReadCardState" : "changeReadCardAnimation", SkipStrategy.class);
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final void apply(MvpView view) {
        // Kind 0 casts the view to ReadCardDialogView and any other kind to RecordTicketView, so a
        // view lacking that interface throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ReadCardDialogView) view).showState(this.state, this.enabled);
                return;
            default:
                ((RecordTicketView) view).showRecordResult(this.state, this.enabled);
                return;
        }
    }

}
