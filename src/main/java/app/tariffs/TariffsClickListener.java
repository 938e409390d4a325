package app.tariffs;

import app.observers.ArgScreen;
import app.observers.NoArgScreen;
import app.region.RegionSelectionHelper;

import android.view.View;

import ru.pelralin.mitetix.ui.tariffs.TariffsFragment;

public final class TariffsClickListener implements View.OnClickListener {
    public final int action;
    public final TariffsFragment fragment;

    public TariffsClickListener(TariffsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 2 open the same ArgScreen, and 1 and 3 the same NoArgScreen. Any other
        // value, including negatives, opens the region picker. The presenter is fetched again on every
        // click.
        switch (this.action) {
            case 0:
                this.fragment.getPresenter().router.navigateTo(new ArgScreen(null, 12));
                return;
            case 1:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(4));
                return;
            case 2:
                this.fragment.getPresenter().router.navigateTo(new ArgScreen(null, 12));
                return;
            case 3:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(4));
                return;
            default:
                RegionSelectionHelper.INSTANCE.showRegionPicker(this.fragment.getPresenter());
                return;
        }
    }
}
