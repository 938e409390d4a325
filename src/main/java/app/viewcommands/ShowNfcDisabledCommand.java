/*
 * Moxy view command that passes three NFC flags, unchanged and in order, to MainView.setNfcState;
 * with SkipStrategy only views attached when it is sent receive it.
 */
package app.viewcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.mvp.MainView;

public final class ShowNfcDisabledCommand extends ViewCommand {
    public final boolean nfcAvailable;
    public final boolean cardScanEnabled;
    public final boolean showHint;

    public ShowNfcDisabledCommand(boolean nfcAvailable, boolean cardScanEnabled, boolean showHint) {
        super("showNfcDisabled", SkipStrategy.class);
        this.nfcAvailable = nfcAvailable;
        this.cardScanEnabled = cardScanEnabled;
        this.showHint = showHint;
    }

    @Override
    public final void apply(MvpView view) {
        MainView mainView = (MainView) view;
        // Argument order matches the constructor: availability, scan enabled, then hint.
        mainView.setNfcState(nfcAvailable, this.cardScanEnabled, this.showHint);
    }
}
