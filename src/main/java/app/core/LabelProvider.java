package app.core;

import app.loader.PushListPagingSource;

import app.nfc.NfcStatusHolder;

import nfcstream.NfcStreamHolder;

import observers.ObserverHelper;

import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup;
import ru.pelralin.mitetix.services.messaging.MitetixMessagingService;
import ru.pelralin.mitetix.ui.activity.MainActivity;

/**
 * Returns a fixed value chosen by kind. Most kinds return a tag string, but kinds 1, 2, 9 and 10
 * return objects. Any other value, negative included, gets the default tag.
 */
public final class LabelProvider implements p7.a_2 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "NetworkUtils";
            case 1:
                return x6.w0_2.a;
            case 2:
                return TariffGroup.create();
            case 3:
                // Reading this static field initialises NfcStatusHolder, if it is not yet loaded,
                // before the tag is returned. Case 5 does the same for NfcStreamHolder.
                x6.l0_2 statusDelegate = NfcStatusHolder.delegate;
                return "NfcStatusManager";
            case 4:
                int serviceFlag = MitetixMessagingService.DEFAULT_STATE_FLAG;
                return "MitetixMessagingService";
            case 5:
                x6.l0_2 streamDelegate = NfcStreamHolder.delegate;
                return "NfcStream";
            case 6:
                return "NfcStreamLifecycleObserver";
            case 7:
                return "ReadCardByTag";
            case 8:
                return "ReadCardByTagCallbacks.Abstract";
            case 9:
                int activityFlag = MainActivity.DEFAULT_STATE_FLAG;
                return new ObserverHelper();
            case 10:
                return new PushListPagingSource();
            default:
                return "NotificationsPagingSource";
        }
    }

    public LabelProvider(int kind) {
        this.kind = kind;
    }
}
