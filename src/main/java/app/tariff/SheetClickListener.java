/*
 * Click handler for the tariff details sheet: action 0 only dismisses the sheet, while any other
 * action first calls the sheet's confirm callback and then dismisses it, so the callback runs
 * while the sheet is still shown.
 */
package app.tariff;

import android.view.View;

import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment;

public final class SheetClickListener implements View.OnClickListener {
    public SheetClickListener(TariffDetailsBottomSheetDialogFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                this.sheet.callbacks.onConfirm();
                this.sheet.dismiss();
                return;
        }
    }

    public final int action;
    public final TariffDetailsBottomSheetDialogFragment sheet;
}
