/*
 * Deferred action run on a scanned NFC tag, taking one of two read paths on the orders presenter
 * depending on mode. Mode 0 marks the read on the presenter and resolves the card number through a
 * use case whose result goes to a ReadCardTagHandler. Any other mode hands the tag to the
 * presenter's lazily created card reader together with an OrdersCardReadListener. The action
 * itself returns Unit in both branches, with results arriving through those callbacks.
 */
package app.presenter.callbacks2;

import android.nfc.Tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.mifare.read.MifareCardReader;

import app.motion.TransitionState;

import moxy.PresenterScopeKt;

import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagParams;
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardNumberByCardTag;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersViewPresenter;

public final class CardTagReadAction implements Function0<Object> {
    public final int mode;
    public final Tag tag;
    public final OrdersViewPresenter presenter;

    public CardTagReadAction(OrdersViewPresenter presenter, Tag tag, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return switch (mode) {
            case 0 -> {
                // Resolve the card number from the scanned tag
                TransitionState state = TransitionState.STATE_1;
                OrdersViewPresenter presenter = this.presenter;
                // Runs before execute, so the presenter is already in STATE_1 when the lookup is
                // started.
                presenter.handleCardRead(state);
                CoroutineScope presenterScope = PresenterScopeKt.getPresenterScope(presenter);
                // The use case is bound to the presenter's coroutine scope, so its work is tied to
                // that presenter.
                PelraLinMitetixGetCardNumberByCardTag getCardNumber = new PelraLinMitetixGetCardNumberByCardTag(presenterScope);
                getCardNumber.execute(
                        new GetCardNumberByCardTagParams(this.tag),
                        new ReadCardTagHandler(presenter, this.tag, 0)
                );
                yield Unit.INSTANCE;
            }
            default -> {
                // getValue creates the reader on first use and reuses the same instance
                // afterwards.
                this.presenter.getLazyCardReader().getValue().executeByTag(this.tag, new OrdersCardReadListener(this.presenter), true);
                yield Unit.INSTANCE;
            }
        };
    }

}
