/*
 * Moxy view command that carries a DisplayMode to a TerminalListView. Kind 0 applies it through
 * setViewModeState under the tag selectRatioGroupDisplayMode, and kind 1 applies it through
 * setViewMode under showCurrentDisplayMode.
 */
package ui.terminal.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

import terminallist.DisplayMode;

public final class DisplayModeCommand extends ViewCommand {

    public final int kind;
    public final DisplayMode displayMode;

    public DisplayModeCommand(DisplayMode displayMode, int kind) {
        // Only kind 1 gets showCurrentDisplayMode, while apply sends every kind except 0 to
        // setViewMode. So kind 2 pairs the selectRatioGroupDisplayMode tag with setViewMode.
        super(kind != 1 ? "selectRatioGroupDisplayMode" : "showCurrentDisplayMode", SkipStrategy.class);
        this.kind = kind;
        this.displayMode = displayMode;
    }

    public final void apply(MvpView mvpView) {
        switch (this.kind) {
            case 0:
                ((TerminalListView) mvpView).setViewModeState(this.displayMode);
                return;
            default:
                ((TerminalListView) mvpView).setViewMode(this.displayMode);
                return;
        }
    }
}
