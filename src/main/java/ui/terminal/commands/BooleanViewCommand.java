/*
 * Moxy view command that sets one visibility flag on a TerminalListView. Kind chooses both the
 * command's tag and the setter that apply calls.
 */
package ui.terminal.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class BooleanViewCommand extends ViewCommand {

    public final int kind;
    public final boolean flag;

    public BooleanViewCommand(boolean flag, int kind) {
        // Tags by kind are: 0 showRadioGroupDisplayMode, 1 showRadioGroupPartnersMode, 2
        // showRecordTicketOnTransportButton, 3 showRegions, 4 showRequestLoading, 5 showSubwayMap,
        // 6 showTerminalPointInfo, and any other kind showRadioGroupDisplayMode again.
        // SkipStrategy keeps the command out of the saved state, so a view attached later does not
        // receive it.
        super(kind != 0 ? kind != 1 ? kind != 2 ? kind != 3 ? kind != 4 ? kind != 5 ? kind != 6 ? "showRadioGroupDisplayMode" : "showTerminalPointInfo" : "showSubwayMap" : "showRequestLoading" : "showRegions" : "showRecordTicketOnTransportButton" : "showRadioGroupPartnersMode" : "showRadioGroupDisplayMode", SkipStrategy.class);
        this.kind = kind;
        this.flag = flag;
    }

    public final void apply(MvpView mvpView) {
        // Kind 6 and every kind outside 0 to 5 reach setPickupInfoVisible. As a result, kind 7
        // carries kind 0's tag but kind 6's action.
        switch (this.kind) {
            case 0:
                ((TerminalListView) mvpView).setPickupPointsVisible(this.flag);
                return;
            case 1:
                ((TerminalListView) mvpView).setProgressVisible(this.flag);
                return;
            case 2:
                ((TerminalListView) mvpView).setMapVisible(this.flag);
                return;
            case 3:
                ((TerminalListView) mvpView).setTitleVisible(this.flag);
                return;
            case 4:
                ((TerminalListView) mvpView).setEmptyStateVisible(this.flag);
                return;
            case 5:
                ((TerminalListView) mvpView).setSubwayButtonVisible(this.flag);
                return;
            default:
                ((TerminalListView) mvpView).setPickupInfoVisible(this.flag);
                return;
        }
    }
}
