package app.notification;

import app.disposable.DisposableHandle;

import java.io.Serializable;

/**
 * There is no equals override, so instances compare by identity.
 */
public final class DisposableNotification implements Serializable {
    public final DisposableHandle disposable;

    public DisposableNotification(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + this.disposable + "]";
    }
}
