/*
 * Presenter for the payment-type screen, built from a router and a bundle. The init block runs
 * first because it is declared first. The arguments property is parsed next, so construction fails
 * if the bundle is missing or has no SelectPaymentTypeFragmentArgs.
 */
package ru.pelralin.mitetix.ui.selectPaymentType.mvp

import android.os.Bundle
import rf.SelectPaymentTypeFragmentArgs
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import storage.AppPreferences

@InjectViewState
class SelectPaymentTypeViewPresenter(
    val router: MultiRoleHandler,
    arguments: Bundle?,
) : BasePresenter<SelectPaymentTypeView>() {

    init {
        MitetixApp.instance?.let { app ->
            val preferences: AppPreferences = app.appComponent.appPreferencesProvider.get()
        }
    }

    /**
     * This property hides the constructor parameter of the same name. It throws if the bundle is
     * null or if "data" is missing or of another type.
     */
    val arguments: SelectPaymentTypeFragmentArgs = arguments?.getSerializable("data") as? SelectPaymentTypeFragmentArgs
        ?: throw Exception("SelectPaymentTypeFragmentArgs is null")
}
