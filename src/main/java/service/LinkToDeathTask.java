/*
 * Runs on the manager's handler after a service connects: it wraps the binder as the service
 * interface, registers the death recipient, then drains the queued pending tasks.
 */
package service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class LinkToDeathTask extends ServiceTask {
    public final IBinder binder;
    public final ServiceConnectionImpl connection;

    public LinkToDeathTask(ServiceConnectionImpl serviceConnectionImpl, IBinder iBinder) {
        this.binder = iBinder;
        this.connection = serviceConnectionImpl;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager serviceConnectionManager = this.connection.owner;

        // The service is stored before linking, so it is already set when the pending tasks run.
        serviceConnectionManager.service = (IInterface) serviceConnectionManager.interfaceFactory.asInterface(this.binder);

        // Log debug message
        serviceConnectionManager.logger.debug("linkToDeath");

        // A RemoteException here is only logged, so the pending tasks still run even when linking
        // fails.
        try {
            // Link to death for the new service
            serviceConnectionManager.service.asBinder().linkToDeath(serviceConnectionManager.deathRecipient, 0);
        } catch (RemoteException e) {
            // Handle RemoteException
            serviceConnectionManager.logger.error(e, "linkToDeath failed");
        }

        // Set bound to false
        serviceConnectionManager.bound = false;

        // Run all pending tasks
        for (Runnable runnable : (ArrayList<Runnable>) serviceConnectionManager.pendingTasks) {
            // Tasks run in queue order on this thread, and the list is emptied only after all of
            // them have run.
            runnable.run();
        }

        // Clear the pending tasks list
        serviceConnectionManager.pendingTasks.clear();
    }
}
