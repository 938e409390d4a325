package ui.terminal.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class BooleanViewCommand extends ViewCommand {

    public final int kind;
    public final boolean flag;

    public BooleanViewCommand(boolean z, int i) {
        // Tag chosen by kind 0 to 6; kind 0 and any value above 6 share
        // "showRadioGroupDisplayMode".
        super(i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "showRadioGroupDisplayMode" : "showTerminalPointInfo" : "showSubwayMap" : "showRequestLoading" : "showRegions" : "showRecordTicketOnTransportButton" : "showRadioGroupPartnersMode" : "showRadioGroupDisplayMode", SkipStrategy.class);
        this.kind = i;
        this.flag = z;
    }

    public final void apply(MvpView mvpView) {
        // Each kind toggles one view element with flag; kind 6 and anything above it set
        // pickup-info visibility.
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
