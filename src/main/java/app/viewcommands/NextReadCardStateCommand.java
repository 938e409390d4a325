/*
 * Moxy view command that hands a read mode, a transition state and a force flag to
 * MainView.showTicketDialog; under SkipStrategy it reaches only views attached at that moment and
 * is not replayed later.
 */
package app.viewcommands;

import app.motion.TransitionState;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.mvp.MainView;

public final class NextReadCardStateCommand extends ViewCommand {
    public final CardReadMode readState;

    public final TransitionState details;

    public final boolean forceUpdate;

    public NextReadCardStateCommand(CardReadMode readState, TransitionState details, boolean forceUpdate) {
        super("nextReadCardState", SkipStrategy.class);
        this.readState = readState;
        this.details = details;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void apply(MvpView view) {
        // The cast fails with ClassCastException for any view that is not a MainView.
        MainView mainView = (MainView) view;
        mainView.showTicketDialog(readState, this.details, this.forceUpdate);
    }
}
