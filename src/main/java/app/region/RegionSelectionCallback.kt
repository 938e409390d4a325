/*
 * Finishes a region switch once the server ping answers: on success it stores and shows the
 * region, and on failure it reports to the presenter.
 */
package app.region

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectRegion
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerError

class RegionSelectionCallback(
    val presenter: RegionSelectionPresenterView,
    val region: RegionData,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 receives the ping result. A failure hands the error a kind-1 copy, so the
            // throwable comes back here and goes to onRegionError.
            0 -> when (val result = p1 as PelraLinResult<Unit, PingServerError>) {
                is PelraLinResult.Failure -> result.error.handleThrowable(RegionSelectionCallback(presenter, region, 1))
                is PelraLinResult.Success -> {
                    // The SDK selection is saved before the view and presenter are told.
                    PelraLinMitetixSelectRegion().selectRegion(region)
                    presenter.selectorView.showSelectedRegion(region.name)
                    presenter.onRegionSaved(region)
                }
            }
            else -> presenter.onRegionError(region, p1 as Throwable)
        }
    }
}
