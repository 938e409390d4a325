/*
 * Handles clicks for several help-screen controls with one listener type, where the action number
 * fixed at construction picks the behavior. Actions 0, 1 and 4 navigate to different screens
 * through the presenter's router, 2 opens the support chat, and 3 shows a message carrying the
 * support bot link. Any other number reloads the questions.
 */
package app.mvp.binding;

import app.observers.ArgScreen;
import app.observers.NoArgScreen;

import android.view.View;

import ru.pelralin.mitetix.ui.help.HelpFragment;
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter;

public final class HelpClickListener implements View.OnClickListener {
    public final int clickAction;
    public final HelpFragment fragment;

    public HelpClickListener(HelpFragment helpFragment, int action) {
        this.clickAction = action;
        this.fragment = helpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after acting, so exactly one action runs per click.
        switch (this.clickAction) {
            case 0:
                this.fragment.getPresenter().router.navigateTo(new ArgScreen(null, 12));
                return;
            case 1:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(4));
                return;
            case 2:
                this.fragment.getPresenter().getViewState().openSupportChat();
                return;
            case 3:
                this.fragment.getPresenter().getViewState().showMessage("https://t.me/ExampleSupportBot");
                return;
            case 4:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(5));
                return;
            default:
                // Reloads with no search text and without forcing a refresh.
                HelpViewPresenter.Companion.loadQuestions(this.fragment.getPresenter(), null, false);
                return;
        }
    }
}
