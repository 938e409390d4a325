/*
 * Wraps one of three splash-presenter actions as a Kotlin Function0 so it can be passed where a
 * no-argument callback is expected. The action is chosen by the kind given at construction, and
 * invoke returns Unit.INSTANCE after calling it.
 */
package app.callbacks2;

import moxy.PresenterScopeKt;

import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams;
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs;
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixGetRegions;
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashCommand implements Function0 {
    public final int kind;
    public final SplashViewPresenter presenter;

    public SplashCommand(SplashViewPresenter presenter, int action) {
        this.kind = action;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pings the server and kind 1 requests card tariffs; every other value, negatives
        // included, requests regions.
        switch (this.kind) {
            case 0:
                this.presenter.pingServer();
                break;
            case 1:
                // Tariff and region requests both run in the presenter's scope and report to a
                // PresenterResultCallback on the same presenter, told apart by codes 4 and 1.
                new PelraLinMitetixGetCardTariffs(PresenterScopeKt.getPresenterScope(this.presenter)).execute(new GetCardTariffsParams(), new PresenterResultCallback(this.presenter, 4));
                break;
            default:
                new PelraLinMitetixGetRegions(PresenterScopeKt.getPresenterScope(this.presenter)).execute(new PresenterResultCallback(this.presenter, 1));
                break;
        }
        return Unit.INSTANCE;
    }

}
