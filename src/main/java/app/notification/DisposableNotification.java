/*
 * Serializable box around a Disposable. toString shows the wrapped value in brackets, and there is
 * no equals override, so instances compare by identity.
 */
package app.notification;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;

public final class DisposableNotification implements Serializable {
    public final Disposable disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + this.disposable + "]";
    }
}
