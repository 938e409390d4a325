package app.auth.callbacks

import moxy.presenterScope
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixGetRegions
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter

/**
 * The retry actions of the login chain, by the step that failed: 0 asks for a new code, 1 loads
 * the regions again, 2 loads the tariffs again, any other kind checks the code again.
 */
class LoginConfirmCallback(
    val presenter: LoginConfirmViewPresenter,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> presenter.resendCode()
            1 -> PelraLinMitetixGetRegions(presenter.presenterScope)
                .execute(LoginConfirmResultHandler(presenter, 2))
            2 -> PelraLinMitetixGetCardTariffs(presenter.presenterScope)
                .execute(GetCardTariffsParams(), LoginConfirmResultHandler(presenter, 3))
            else -> presenter.verifyCode()
        }
        return Unit
    }
}
