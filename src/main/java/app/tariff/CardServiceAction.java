package app.tariff;

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService;
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardServiceAction implements Function0 {
    public CardServiceAction(TariffDetailsBottomSheetDialogFragment sheet, CardAvailableService service, int action) {
        this.action = action;
        this.sheet = sheet;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        // Action 0 binds the service to the card; any other value starts location selection for
        // it. Either way the sheet is dismissed after the callback, and invoke always returns
        // Unit.
        switch (this.action) {
            case 0:
                this.sheet.callbacks.onServiceReturn(this.service);
                this.sheet.dismiss();
                break;
            default:
                this.sheet.callbacks.selectLocation(this.service);
                this.sheet.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }

    public final int action;
    public final TariffDetailsBottomSheetDialogFragment sheet;
    public final CardAvailableService service;
}
