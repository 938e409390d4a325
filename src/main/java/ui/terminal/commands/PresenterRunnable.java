/*
 * Runnable that calls one TerminalListViewPresenter action chosen by kind. Kind 0 loads pickup
 * points, and any other kind requests location with false.
 */
package ui.terminal.commands;

import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter;

public final class PresenterRunnable implements Runnable {

    public final int kind;
    public final TerminalListViewPresenter presenter;

    public PresenterRunnable(TerminalListViewPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.loadPickupPoints();
                return;
            default:
                this.presenter.requestLocation(false);
                return;
        }
    }
}
