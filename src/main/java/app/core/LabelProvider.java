package app.core;

import app.loader.PushListPagingSource;

import app.nfc.NfcStatusHolder;

/**
 * Returns a fixed value chosen by kind. Most kinds return a tag string, but kind 10 returns an
 * object. Any other value, negative included, gets the default tag.
 */
public final class LabelProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "NetworkUtils";
            case 3:
                // Reading this static field initialises NfcStatusHolder, if it is not yet loaded,
                // before the tag is returned.
                kotlin.Lazy statusDelegate = NfcStatusHolder.logger;
                return "NfcStatusManager";
            case 4:
                return "MitetixMessagingService";
            case 5:
                return "NfcStream";
            case 6:
                return "NfcStreamLifecycleObserver";
            case 7:
                return "ReadCardByTag";
            case 8:
                return "ReadCardByTagCallbacks.Abstract";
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
