/*
 * Zero-argument callback that forwards one CardAvailableService to one of four MainViewPresenter
 * methods, chosen by an actionIndex fixed at construction, and always returns Unit.
 */
package app.viewcommands;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService;
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter;

public final class PresenterCardAction implements Function0 {

    /**
     * 0 calls checkAvailableService, 1 handleAvailableService and 2 onRecordTicketClicked; every
     * other value, negatives included, falls to selectService.
     */
    public final int actionIndex;

    public final MainViewPresenter presenter;
    public final CardAvailableService cardService;

    public PresenterCardAction(MainViewPresenter presenter, CardAvailableService cardService, int actionIndex) {
        this.actionIndex = actionIndex;
        this.presenter = presenter;
        this.cardService = cardService;
    }

    @Override
    public final Object invoke() {
        Unit responseStatus;
        // Whatever the presenter methods return is dropped; the caller only ever sees
        // Unit.INSTANCE, and each invoke repeats the call with the same service.
        switch (this.actionIndex) {
            case 0:
                this.presenter.checkAvailableService(this.cardService);
                responseStatus = Unit.INSTANCE;
                break;

            case 1:
                this.presenter.handleAvailableService(this.cardService);
                responseStatus = Unit.INSTANCE;
                break;

            case 2:
                this.presenter.onRecordTicketClicked(this.cardService);
                responseStatus = Unit.INSTANCE;
                break;

            default:
                this.presenter.selectService(this.cardService);
                responseStatus = Unit.INSTANCE;
                break;
        }
        return responseStatus;
    }
}
