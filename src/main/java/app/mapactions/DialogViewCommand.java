/*
 * Delivers a ListSelectorBottomDialog to a screen's view as a Moxy command, with an integer id
 * selecting both the tag and the view that shows the dialog. The constructor builds the tag
 * through getTag and registers SkipStrategy. apply then casts the MvpView according to the id and
 * passes dialog to that view's show method.
 */
package app.mapactions;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView;
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsView;
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class DialogViewCommand extends ViewCommand {

    public final int commandId;
    public final ListSelectorBottomDialog dialog;

    public DialogViewCommand(ListSelectorBottomDialog dialog, int commandId) {
        super(getTag(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.dialog = dialog;
    }

    /**
     * Id 0 and any id outside 1..5 keep "showLocaleSelectorDialog", while 1 to 5 give
     * "showRegionSelectorDialog". As a result, id 0 carries the locale tag while apply calls
     * showRegionSelector.
     */
    protected static String getTag(int commandId) {
        String tag = "showLocaleSelectorDialog";
        switch (commandId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                tag = "showRegionSelectorDialog";
                break;
        }
        return tag;
    }

    /**
     * Ids 0 and 1 both target CommonSettingsView but call different methods on it.
     */
    @Override
    public final void apply(MvpView view) {
        switch (this.commandId) {
            case 0:
                ((CommonSettingsView) view).showRegionSelector(dialog);
                break;
            case 1:
                ((CommonSettingsView) view).showSelectorDialog(dialog);
                break;
            case 2:
                ((MainView) view).showSelectorDialog(dialog);
                break;
            case 3:
                ((TariffsView) view).showSelectorDialog(dialog);
                break;
            case 4:
                ((SelectTariffView) view).showSelectorDialog(dialog);
                break;
            // Covers 5 and every id outside 0..4, casting view to TerminalListView.
            default:
                ((TerminalListView) view).showSelectorDialog(dialog);
                break;
        }
    }
}
