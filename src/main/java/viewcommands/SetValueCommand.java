/*
 * Moxy view command that carries one int, which apply hands to a method picked by commandId. Ids 0
 * to 3 show a notification count on the settings, help, main or tariffs view, and any other id
 * sets the onboarding page.
 */
package viewcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.help.mvp.HelpView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.onboarding.mvp.OnBoardingView;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;

public final class SetValueCommand extends ViewCommand{
    public final int commandId;
    public final int value;

    /**
     * The value comes first and the command id second, the reverse of the field order.
     */
    public SetValueCommand(int value, int command) {
        // Only command 4 is tagged setNextPage; another id above 3 still runs setNextPage but is
        // tagged updateNotificationsCount. SkipStrategy keeps the command out of the saved view
        // state.
        super((command == 4 ? "setNextPage" : "updateNotificationsCount"), SkipStrategy.class);
        commandId = command;
        this.value = value;
    }

    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 0 :
                ((SettingsView) view).showNotificationsCount(value);
                break;
            case 1 :
                ((HelpView) view).showNotificationsCount(value);
                break;
            case 2 :
                ((MainView) view).showNotificationsCount(value);
                break;
            case 3 :
                ((TariffsView) view).showNotificationsCount(value);
                break;
            default :
                ((OnBoardingView) view).setNextPage(value);
        }
    }
}
