/*
 * Moxy view command that shows an info dialog on MainView with a title, a message and a callback;
 * SkipStrategy delivers it to currently attached views without keeping it for later ones.
 */
package app.viewcommands;

import kotlin.jvm.functions.Function0;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.mvp.MainView;

public final class ShowErrorCommand extends ViewCommand {
    public final String title;
    public final String message;
    public final Function0 callback;

    public ShowErrorCommand(String title, String message, Function0 callback) {
        super("showError", SkipStrategy.class);
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void apply(MvpView view) {
        // Only a MainView is accepted; any other view type throws on the cast.
        MainView mainView = (MainView) view;
        mainView.showInfoDialog(title, this.message, this.callback);
    }
}
