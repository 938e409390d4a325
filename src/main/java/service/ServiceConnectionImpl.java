/*
 * Bridges Android service binding callbacks to the owning ServiceConnectionManager. Each callback
 * is logged, and follow-up work is posted to the manager's handler rather than done in place.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnectionManager owner;

    public ServiceConnectionImpl(ServiceConnectionManager serviceConnectionManager) {
        this.owner = serviceConnectionManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnectionManager serviceConnectionManager = this.owner;
        serviceConnectionManager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // Linking and draining pending tasks happen later in LinkToDeathTask on the handler,
        // keeping them ordered with other posted work.
        LinkToDeathTask linkToDeathTask = new LinkToDeathTask(this, iBinder);
        serviceConnectionManager.getHandler().post(linkToDeathTask);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionManager serviceConnectionManager = this.owner;
        serviceConnectionManager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        // Type 0 selects the branch that unlinks the death recipient and clears the service.
        UnbindTask unbindTask = new UnbindTask(this, 0);
        serviceConnectionManager.getHandler().post(unbindTask);
    }
}
