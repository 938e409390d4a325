/*
 * Moxy view command that passes a PickupPointData to a TerminalListView. Kind 0 shows it as pickup
 * info and kind 1 as the selected pickup point, each under its own tag.
 */
package ui.terminal.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class TerminalPointCommand extends ViewCommand {

    public final int kind;
    public final PickupPointData pickupPoint;

    public TerminalPointCommand(PickupPointData pickupPoint, int kind) {
        // Tag and action are decided by different tests, kind 1 versus kind 0. So any other kind
        // gets the setTerminalPointInfo tag but the showPickupPoint action.
        super(kind != 1 ? "setTerminalPointInfo" : "updateCurrentSelectedTerminalPoint", SkipStrategy.class);
        this.kind = kind;
        this.pickupPoint = pickupPoint;
    }

    public final void apply(MvpView mvpView) {
        switch (this.kind) {
            case 0:
                ((TerminalListView) mvpView).showPickupInfo(this.pickupPoint);
                return;
            default:
                ((TerminalListView) mvpView).showPickupPoint(this.pickupPoint);
                return;
        }
    }
}
