/*
 * Coroutine body, run with a CoroutineScope, that shows an info dialog through the presenter's
 * view state and then calls the presenter's onClose. create rebuilds the lambda with the same
 * captured presenter, title, message and callback for a new completion. invoke makes such a copy
 * and runs its body once, straight away.
 */
package app.viewcommands;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter;

public final class ShowErrorSuspend extends SuspendLambda implements Function2 {
    public final String  title;
    public final String  message;

    public final MainViewPresenter  presenter;
    public final Function0  callback;

    public ShowErrorSuspend(MainViewPresenter presenter, String title,
                            String message, Function0 callback, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String message = this.message;
        Function0 callback = this.callback;
        return new ShowErrorSuspend(this.presenter, this.title, message, callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ShowErrorSuspend coroutine = (ShowErrorSuspend) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The copy's return value is dropped and Unit is returned, since this body never returns
        // the suspension marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as result is rethrown here, before any dialog is shown.
        ResultKt.throwOnFailure(result);
        MainViewPresenter presenter = this.presenter;
        ((MainView)presenter.getViewState()).showInfoDialog(this.title, this.message, this.callback);
        // Reset only after the dialog is shown: onClose marks that no operation is running.
        presenter.onClose();
        return Unit.INSTANCE;
    }
}
